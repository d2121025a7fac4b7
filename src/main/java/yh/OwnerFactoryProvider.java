/*
 * Chooses the view model factory for postViewModel. It uses the lazy owner's default factory when
 * the owner provides one, and falls back to the fragment's own default factory otherwise.
 */
package yh;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ads.core.NullChecks;

import kotlin.Lazy;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner resolveOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner without a default factory is handled the same as one that returns a null
        // factory, and both fall through to the fragment.
        if (!(resolveOwner instanceof HasDefaultViewModelProviderFactory)) {
            resolveOwner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) resolveOwner;
        // In PostDetailsFragment the owner is that same fragment, so this resolves to
        // HiltBaseFragment's Hilt-wrapped factory and the fallback is not reached.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        NullChecks.requireValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public OwnerFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }
}

/*
 * Chooses a ViewModelProvider.Factory on invoke. It uses the lazy owner's default factory when the
 * owner provides one, and otherwise the held fragment's default factory.
 */
package app.settings.language;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.a_2;

import cg.k_2;

import ads.core.le2;

import kotlin.Lazy;

public final class OwnerViewModelFactoryLambda extends k_2 implements a_2 {
    public final Fragment fragment;
    public final Lazy owner;

    public OwnerViewModelFactoryLambda(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        // Reached both when the owner does not implement HasDefaultViewModelProviderFactory and
        // when its default factory comes back null. In either case the fragment's own default
        // factory is the fallback.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        le2.l(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}

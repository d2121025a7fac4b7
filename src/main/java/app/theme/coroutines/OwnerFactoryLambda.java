/*
 * Chooses the ViewModelProvider.Factory for a view model whose owner comes from a Lazy. It uses
 * the owner's default factory when the owner implements HasDefaultViewModelProviderFactory and
 * returns a non-null factory, and otherwise the held fragment's own default factory.
 */
package app.theme.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public OwnerFactoryLambda(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // The assignment inside the condition fetches the owner's factory only when factoryOwner
        // is non-null. Trace: ThemeSelectFragment's owner is itself, a Fragment, so this returns
        // ThemeHostFragment's Hilt-wrapped factory and the fallback line is skipped.
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}

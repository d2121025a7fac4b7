/*
 * Chooses the ViewModelProvider.Factory for BeldeMexViewModel, preferring the lazily resolved
 * owner's default factory and otherwise using the fragment's.
 */
package app.beldeMex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelFactoryProvider extends cg.k_2 implements bg.a_2 {
    public final Fragment $this_viewModels;
    public final kotlin.Lazy $owner;

    public OwnerViewModelFactoryProvider(Fragment fragment, kotlin.Lazy owner) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner = owner;
    }

    @Override
    public Object invoke() {
        // For BeldeMexFragment the owner is the fragment itself, so both sources end up giving
        // its own default factory.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.getValue();
        // An owner that doesn't implement HasDefaultViewModelProviderFactory goes straight to the
        // fragment's factory in the else branch.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner falls back as well, so the result is the fragment's
            // factory whenever the owner gives none.
            if (factory == null) {
                factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            }
        } else {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}

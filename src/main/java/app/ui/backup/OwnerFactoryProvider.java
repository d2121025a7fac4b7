/*
 * Chooses the ViewModelProvider.Factory for BackupViewModel. It uses the owner's default factory
 * when the owner from the lazy implements HasDefaultViewModelProviderFactory and returns one,
 * otherwise the default factory of the fragment given at construction. In BackupFragment both are
 * the same fragment, so the first branch supplies it.
 */
package app.ui.backup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cg.k_2;

import kotlin.Lazy;

public final class OwnerFactoryProvider
        extends k_2
        implements bg.a_2 {
    /**
     * Fragment whose default factory is used when the owner offers none.
     */
    public final Fragment activity;
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory result;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // A plain ViewModelStoreOwner fails the instanceof check and yields null, sending control
        // to the fallback below.
        HasDefaultViewModelProviderFactory defaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;
        if (defaultViewModelProviderFactory != null) {
            result = defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        } else {
            result = null;
        }

        // fall back to the fragment's own factory
        if (result == null) {
            result = this.activity.getDefaultViewModelProviderFactory();
        }

        return result;
    }

    public OwnerFactoryProvider(Fragment activity, Lazy lazy) {
        super(0);
        this.activity = activity;
        this.ownerLazy = lazy;
    }
}

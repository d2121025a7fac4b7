/*
 * Returns the ViewModelStore of the owner held in the shared lazy. For BackupFragment this is the
 * fragment's own store, so BackupViewModel is scoped to that fragment.
 */
package app.ui.backup;

import androidx.lifecycle.ViewModelStoreOwner;

import cg.k_2;

import kotlin.Lazy;

public final class OwnerStoreProvider
        extends k_2
        implements bg.a_2 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }

    public OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}

/*
 * Calls the wrapped provider and casts the result to ViewModelStoreOwner, so a non-owner result
 * fails here. BackupFragment wraps ActivityProvider, which yields the fragment.
 */
package app.ui.backup;

import androidx.lifecycle.ViewModelStoreOwner;

import cg.k_2;

public final class OwnerProvider
        extends k_2
        implements bg.a_2 {
    public final bg.a_2 provider;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

    public OwnerProvider(bg.a_2 function0) {
        super(0);
        this.provider = function0;
    }
}

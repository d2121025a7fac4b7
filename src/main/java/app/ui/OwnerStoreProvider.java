/*
 * Returns the ViewModelStore of the owner held in the shared Lazy, which fixes the scope of
 * PostExportViewModel. The cast throws ClassCastException if the resolved value is not a
 * ViewModelStoreOwner.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        String description = "owner.viewModelStore";
        Object store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        return store;
    }

    public OwnerStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

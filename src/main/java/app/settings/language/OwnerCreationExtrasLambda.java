package app.settings.language;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.a_2;

import cg.k_2;

import qf.d_2;

/**
 * Supplies creation extras for settingsViewModel. The extrasProducer argument is not stored or
 * used.
 */
public final class OwnerCreationExtrasLambda extends k_2 implements a_2 {
    public final d_2 owner;

    public OwnerCreationExtrasLambda(a_2 extrasProducer, d_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        g1.a_2 creationExtras;
        ViewModelStoreOwner storeOwner = u0_2.b(owner);
        // Owners without a default factory contribute no extras.
        HasDefaultViewModelProviderFactory lifecycleOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null);
        if (lifecycleOwner != null) {
            creationExtras = lifecycleOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // This never returns null. A missing owner or null extras falls back to the constant from
        // g1.a_2.a_3.
        return creationExtras == null ? g1.a_2.a_3.b : creationExtras;
    }
}

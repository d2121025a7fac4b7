package app.beldeMex;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies creation extras for the fragment-scoped view model, using the owner's defaults when it
 * offers them.
 */
public final class OwnerCreationExtrasProvider extends cg.k_2 implements bg.a_2 {
    public final qf.d_2 $owner;

    public OwnerCreationExtrasProvider(bg.a_2 extrasProducer, qf.d_2 owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = u0_2.b(this.$owner);
        // An owner without default-factory support gives no extras and takes the empty fallback
        // below.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        g1.a_2 extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Fall back to empty extras when the owner provides none
        return extras == null ? g1.a_2.a_3.b : extras;
    }
}

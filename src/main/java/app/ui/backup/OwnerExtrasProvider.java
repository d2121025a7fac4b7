package app.ui.backup;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import cg.k_2;

public final class OwnerExtrasProvider
        extends k_2
        implements bg.a_2 {
    public final qf.d_2 ownerLazy;

    @Override
    public Object invoke() {
        g1.a_2 extras;
        ViewModelStoreOwner owner = u0_2.b(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasExtras = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;

        // Owners without a default factory, or with null extras, get the empty extras, so the
        // result is never null.
        if (hasExtras != null) {
            extras = hasExtras.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        // fall back to empty extras
        if (extras == null) {
            extras = g1.a_2.a_3.b;
        }

        return extras;
    }

    /**
     * The function argument is ignored, and only the owner lazy is used.
     */
    public OwnerExtrasProvider(bg.a_2 function0, qf.d_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}

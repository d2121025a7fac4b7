/*
 * Produces the CreationExtras for BackupViewModel from the owner held in a shared lazy. It returns
 * the owner's default extras when the owner implements HasDefaultViewModelProviderFactory,
 * otherwise CreationExtras.Empty. Reading the lazy here may be the owner's first resolution.
 */
package app.ui.backup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import cg.k_2;

import kotlin.Lazy;

public final class OwnerExtrasProvider
        extends k_2
        implements bg.a_2 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        CreationExtras extras;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // An owner without default-factory support gives null here, which leads to the empty
        // extras below; in BackupFragment the owner is a Fragment, so this branch supplies the
        // extras.
        HasDefaultViewModelProviderFactory hasExtras = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;

        if (hasExtras != null) {
            extras = hasExtras.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        // fall back to empty extras
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

    public OwnerExtrasProvider(bg.a_2 function0, Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}

/*
 * Resolves the lazy owner on invoke and returns that owner's default view-model creation extras
 * when it offers them. The owner value must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
package app.settings.language;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.a_2;

import cg.k_2;

import kotlin.Lazy;

public final class OwnerCreationExtrasLambda extends k_2 implements a_2 {
    public final Lazy owner;

    public OwnerCreationExtrasLambda(a_2 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        CreationExtras creationExtras;
        // Calling getValue forces the Lazy, so building the owner waits until extras are first
        // requested.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // An owner without HasDefaultViewModelProviderFactory takes the null path below.
        HasDefaultViewModelProviderFactory lifecycleOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null);
        if (lifecycleOwner != null) {
            creationExtras = lifecycleOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // This never returns null. A missing owner or null extras falls back to the constant from
        // CreationExtras.Empty.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}

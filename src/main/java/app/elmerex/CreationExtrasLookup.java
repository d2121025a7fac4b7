/*
 * Produces the CreationExtras for a view model whose store owner sits in a shared lazy. It
 * resolves the owner, asks it for its default extras and falls back to CreationExtras.Empty, so
 * invoke never returns null.
 */
package app.elmerex;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasLookup extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        // Reading the lazy creates the owner on first use; the same lazy also feeds the store and
        // factory producers, so all three see one owner.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory owner;
        CreationExtras creationExtras;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }
        if (owner != null) {
            creationExtras = owner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }

    public CreationExtrasLookup(Function0 function0, Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}

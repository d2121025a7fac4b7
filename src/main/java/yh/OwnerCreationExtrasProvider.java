/*
 * Resolves the lazy store owner and returns its default creation extras. It falls back to
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory or
 * returns null. Reading the lazy here means the owner is only produced when the view model is
 * first created.
 */
package yh;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        ViewModelStoreOwner resolveOwner = (ViewModelStoreOwner) this.owner.getValue();
        if (resolveOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) resolveOwner;
        }
        CreationExtras creationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // With the Empty fallback the caller never gets null extras.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

    /**
     * Only the lazy owner is kept; the producer argument is not stored.
     */
    public OwnerCreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}

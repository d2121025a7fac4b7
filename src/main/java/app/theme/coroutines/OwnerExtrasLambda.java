/*
 * Resolves creation extras for a view model whose owner comes from a Lazy. On each call it reads
 * that owner and asks for default extras only if it implements HasDefaultViewModelProviderFactory.
 * It falls back to CreationExtras.Empty when the interface is missing or the owner returns null.
 */
package app.theme.coroutines;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasLambda extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerExtrasLambda(Function0 function0, Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public Object invoke() {
        // The first getValue runs the Lazy initializer; the cast throws ClassCastException if that
        // initializer yields something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}

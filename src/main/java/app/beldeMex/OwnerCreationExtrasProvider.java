/*
 * Gives BeldeMexViewModel its CreationExtras, taken from the lazily resolved owner that
 * StoreOwnerProvider and OwnerViewModelFactoryProvider also use.
 */
package app.beldeMex;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtrasProvider extends cg.k_2 implements bg.a_2 {
    public final kotlin.Lazy $owner;

    public OwnerCreationExtrasProvider(bg.a_2 extrasProducer, kotlin.Lazy owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public Object invoke() {
        // getValue resolves the shared owner, which in BeldeMexFragment is the fragment itself, or
        // returns it if it is already cached.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.getValue();
        // An owner without HasDefaultViewModelProviderFactory leaves extras null, which leads to
        // the Empty fallback below.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Fall back to empty extras when the owner provides none
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

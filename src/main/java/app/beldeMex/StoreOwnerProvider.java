/*
 * Returns the ViewModelStore of the lazily resolved owner, so BeldeMexViewModel lives and is
 * cleared with that owner's store.
 */
package app.beldeMex;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends cg.k_2 implements bg.a_2 {
    public final kotlin.Lazy $owner;

    public StoreOwnerProvider(kotlin.Lazy owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public Object invoke() {
        // The first getValue here or in a sibling provider caches the owner in the shared lazy for
        // the others.
        return ((ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
    }
}

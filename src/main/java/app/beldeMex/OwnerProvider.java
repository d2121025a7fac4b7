/*
 * Adapts an owner producer into the ViewModelStoreOwner that BeldeMexFragment caches in its lazy
 * owner.
 */
package app.beldeMex;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends cg.k_2 implements bg.a_2 {
    public final bg.a_2 $ownerProducer;

    public OwnerProvider(bg.a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The cast throws ClassCastException for anything that is not a ViewModelStoreOwner. With
        // ActivityProvider the value is the fragment.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}

/*
 * Wraps another producer and casts whatever it returns to ViewModelStoreOwner, so a value of the
 * wrong type fails here with ClassCastException.
 */
package app.settings.language;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.a_2;

import cg.k_2;

public final class OwnerStoreCastLambda extends k_2 implements a_2 {
    public final a_2 ownerProducer;

    public OwnerStoreCastLambda(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

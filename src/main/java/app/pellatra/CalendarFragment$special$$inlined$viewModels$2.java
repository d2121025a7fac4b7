/*
 * Resolves the owner by calling the wrapped owner producer and casting its result to
 * ViewModelStoreOwner; a result that is not an owner fails with ClassCastException.
 */
package app.pellatra;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$viewModels$2 extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }

    public CalendarFragment$special$$inlined$viewModels$2(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}

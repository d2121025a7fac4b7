/*
 * Returns the ViewModelStore of the lazily resolved owner. Reading the Lazy runs the owner
 * producer on the first call, and later calls reuse that same owner.
 */
package app.pellatra;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class CalendarFragment$special$$inlined$viewModels$3 extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

    public CalendarFragment$special$$inlined$viewModels$3(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}

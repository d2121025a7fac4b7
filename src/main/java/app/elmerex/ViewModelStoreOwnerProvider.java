/*
 * Gives ViewModelLazy the ViewModelStore of the owner held in a lazy, so the first call resolves
 * the owner and later calls reuse it.
 */
package app.elmerex;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }

    public ViewModelStoreOwnerProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}

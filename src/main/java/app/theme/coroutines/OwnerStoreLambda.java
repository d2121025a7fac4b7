/*
 * Returns the view model store of the owner held in the Lazy, initializing that Lazy on the first
 * call; ViewModelLazy uses it to locate where the theme view model lives.
 */
package app.theme.coroutines;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerStoreLambda extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerStoreLambda(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}

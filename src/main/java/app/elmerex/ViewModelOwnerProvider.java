/*
 * Turns any zero-argument provider into a source of ViewModelStoreOwner by calling the provider
 * and casting its result, which throws ClassCastException for a non-owner.
 */
package app.elmerex;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

    public ViewModelOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}

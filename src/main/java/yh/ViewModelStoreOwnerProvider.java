/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner. PostDetailsFragment
 * feeds it an ActivityProvider, so the owner is the fragment; a result that is not an owner would
 * fail the cast with ClassCastException.
 */
package yh;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }
}

/*
 * Returns the view model store of the lazily resolved owner. In PostDetailsFragment that owner is
 * the fragment, so postViewModel lives in the fragment's own store.
 */
package yh;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

    public OwnerViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}

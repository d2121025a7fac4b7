/*
 * Forces the lazy owner on invoke and returns its ViewModelStore. The owner value must be a
 * ViewModelStoreOwner or the cast throws.
 */
package app.settings.language;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.a_2;

import cg.k_2;

import kotlin.Lazy;

public final class OwnerViewModelStoreLambda extends k_2 implements a_2 {
    public final Lazy owner;

    public OwnerViewModelStoreLambda(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}

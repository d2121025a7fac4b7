/*
 * Returns the view model store of the lazily resolved owner, resolving the lazy on first call.
 * This ties the view model's lifetime to that owner.
 */
package app.ui.handlers;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerStoreProvider extends Lambda implements Function0 {
   public final Lazy owner;

   public OwnerStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
   }
}

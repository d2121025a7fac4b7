/*
 * Adapts a zero-argument producer into one that returns a ViewModelStoreOwner by casting its
 * result. A non-null result of any other type throws ClassCastException.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public OwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}

/*
 * Turns any zero-argument producer into a ViewModelStoreOwner producer by invoking it and casting
 * the result; a result that is not a ViewModelStoreOwner fails with ClassCastException.
 */
package app.postdetails.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
  public final Function0 storeProducer;

  @Override
  public ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner) storeProducer.invoke();
  }

  public OwnerStoreSupplier(Function0 sdkListenerDelegate) {
    super(0);
    this.storeProducer = sdkListenerDelegate;
  }

}

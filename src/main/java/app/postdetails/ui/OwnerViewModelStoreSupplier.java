/*
 * Returns the ViewModelStore of the owner held in a shared Lazy. The Lazy is read on each invoke,
 * so the owner is created once and reused by the factory and extras suppliers.
 */
package app.postdetails.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
  public final Lazy ownerLazy;

  public OwnerViewModelStoreSupplier(Lazy preference) {
    super(0);
    this.ownerLazy = preference;
  }

  @Override
  public ViewModelStore invoke() {
    return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
  }
}

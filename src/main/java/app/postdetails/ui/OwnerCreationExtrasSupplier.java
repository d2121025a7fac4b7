/*
 * Resolves CreationExtras for a ViewModel whose owner sits in a shared Lazy. invoke reads the
 * Lazy, which creates the owner on first use. It asks that owner for default creation extras when
 * it implements HasDefaultViewModelProviderFactory, and otherwise returns CreationExtras.Empty.
 * Because the store and factory suppliers read the same Lazy, all three work from one owner.
 */
package app.postdetails.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
  public final Lazy ownerLazy;


  @Override
  public CreationExtras invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
    HasDefaultViewModelProviderFactory ownerWithDefaults = null;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      ownerWithDefaults = ((HasDefaultViewModelProviderFactory) owner);
    }
    CreationExtras creationExtras = null;
    if (ownerWithDefaults != null) {
      creationExtras = ownerWithDefaults.getDefaultViewModelCreationExtras();
    }
    if (creationExtras == null) {
      return CreationExtras.Empty.INSTANCE;
    }
    return creationExtras;
  }

  public OwnerCreationExtrasSupplier(Function0 extrasProducer, Lazy preference) {
    super(0);
    this.ownerLazy = preference;
  }
}

/*
 * Picks the ViewModelProvider.Factory for a ViewModel whose owner is held in a shared Lazy. invoke
 * first asks the owner for its default factory when it implements
 * HasDefaultViewModelProviderFactory. It falls back to the held fragment's own default factory,
 * then passes the result to Checks.checkExpression before returning it. In PostDetailsFragment the
 * owner and the held fragment are the same object.
 */
package app.postdetails.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import support.Checks;

public final class OwnerViewModelFactorySupplier  extends Lambda implements Function0 {
  
  @Override
  public ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
    HasDefaultViewModelProviderFactory ownerWithDefaults = null;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      ownerWithDefaults = ((HasDefaultViewModelProviderFactory) owner);
    }
    ViewModelProvider.Factory factory = null;
    if (ownerWithDefaults != null) {
      factory = ownerWithDefaults.getDefaultViewModelProviderFactory();
    }
    // Reached when the owner lacks default factory support or gave back null.
    if (factory == null) {
      factory = this.activity.getDefaultViewModelProviderFactory();
    }
    Checks.checkExpression(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return factory;
  }
  
  public final Fragment activity;
  public final Lazy ownerLazy;
  
  
  public OwnerViewModelFactorySupplier(Fragment preference, Lazy sharedPreference) {
    super(0);
    this.activity = preference;
    this.ownerLazy = sharedPreference;
  }
  
}

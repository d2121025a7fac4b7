/*
 * Supplies the host activity's ViewModelStore, so a ViewModel built through it is shared across
 * that activity; requireActivity throws IllegalStateException while the fragment is unattached.
 */
package app.postdetails.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
  public final Fragment preference;
  @Override
  public ViewModelStore invoke() {
    return this.preference.requireActivity().getViewModelStore();
  }

  public ActivityViewModelStoreSupplier(Fragment fragment) {
    super(0);
    this.preference = fragment;
  }

}

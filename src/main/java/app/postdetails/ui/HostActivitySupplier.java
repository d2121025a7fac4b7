/*
 * Returns the fragment it was built with on every invoke; PostDetailsFragment feeds it to
 * OwnerStoreSupplier as the ViewModel owner.
 */
package app.postdetails.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostActivitySupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public HostActivitySupplier(Fragment preference) {
    super(0);
    this.fragment = preference;
  }

  @Override
  public Fragment invoke() {
    return fragment;
  }
}

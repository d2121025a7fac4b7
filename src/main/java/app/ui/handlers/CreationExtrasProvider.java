/*
 * Supplies the host activity's default view model creation extras, fetched only when invoked, for
 * the activity-scoped MainViewModel.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      // Throws if the fragment is not attached or the extras are null.
      return ViewModelExtrasUtil.createDefaultExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
   }
}

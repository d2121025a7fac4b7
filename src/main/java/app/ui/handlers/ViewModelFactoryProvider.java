/*
 * Supplies the host activity's default view model factory, looked up each time it is invoked, for
 * the activity-scoped MainViewModel.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return ViewModelFactoryUtil.createDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}

/*
 * Fetches the activity's default creation extras with a null check that names the source
 * expression. Also offers a predicate that inverts a Boolean.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import filters.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelExtrasUtil implements Predicate {
   public static final ViewModelExtrasUtil INSTANCE = new ViewModelExtrasUtil();

   public static CreationExtras createDefaultExtras(Fragment fragment, String expression) {
      CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, expression);
      return extras;
   }

   @Override
   public boolean validate(Object value) {
      // Returns true for false and false for true. A null or non-Boolean value throws.
      return !(Boolean)value;
   }
}

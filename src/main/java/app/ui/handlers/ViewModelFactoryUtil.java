/*
 * requireActivity throws if the fragment is detached, and the null check reports the given
 * expression text when the factory is null.
 */
package app.ui.handlers;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.faq.FaqFragment;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The activity's view-model factory for fragments, and the FAQ's heading typeface.
 */
public final class ViewModelFactoryUtil {
   public static final ViewModelFactoryUtil INSTANCE = new ViewModelFactoryUtil();

   public static ViewModelProvider.Factory createDefaultFactory(Fragment fragment, String expression) {
      ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, expression);
      return factory;
   }

   public static void applyTypeface(FaqFragment fragment, String fontName, String fallback, int weight, int mask, TextView view, int style) {
      // fallback, weight and mask pass unchanged to AppUtils.resolveTypeface. style is then
      // applied by setTypeface on top of the resolved face.
      view.setTypeface(AppUtils.resolveTypeface(fontName, fragment.requireContext(), fallback, weight, mask), style);
   }
}

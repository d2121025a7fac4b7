package app.ui.handlers;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import callback.CallbackData;
import app.faq.FaqFragment;
import filters.Predicate;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Also a Predicate over CallbackData.
 */
public final class ViewModelFactoryUtil implements Predicate {
   public static final ViewModelFactoryUtil INSTANCE = new ViewModelFactoryUtil();

   public static ViewModelProvider.Factory createDefaultFactory(Fragment fragment, String expression) {
      ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, expression);
      return factory;
   }

   /**
    * Resolves the font with the fragment's context, so the fragment must be attached.
    */
   public static void applyTypeface(FaqFragment fragment, String fontName, String fallback, int weight, int mask, TextView view, int style) {
      view.setTypeface(AppUtils.resolveTypeface(fontName, fragment.requireContext(), fallback, weight, mask), style);
   }

   @Override
   public boolean validate(Object value) {
      CallbackData data = (CallbackData)value;
      // Passes only when both the data title and its details' title are non-null and non-empty.
      return !TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getDetails().getTitle());
   }
}

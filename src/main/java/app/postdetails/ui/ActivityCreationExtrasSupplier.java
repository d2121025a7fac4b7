/*
 * Zero-argument Kotlin function that supplies CreationExtras to the ViewModelLazy building
 * MainViewModel in PostDetailsFragment: each invoke passes the held fragment and a label string to
 * ViewModelExtrasUtil.createDefaultExtras and returns its result.
 */
package app.postdetails.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.handlers.ViewModelExtrasUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {

  @Override
  public CreationExtras invoke() {
    return ViewModelExtrasUtil
        .createDefaultExtras(this.preference, "requireActivity().defaultViewModelCreationExtras");
  }

  public ActivityCreationExtrasSupplier(Function0 extrasProducer, Fragment onBoardingActivity) {
    super(0);
    this.preference = onBoardingActivity;
  }

  public final Fragment preference;
}

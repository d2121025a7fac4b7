/*
 * Zero-argument Kotlin function giving the ViewModelProvider.Factory for MainViewModel in
 * PostDetailsFragment; each invoke forwards the held fragment and a label string to
 * ViewModelFactoryUtil.createDefaultFactory, so nothing is cached here.
 */
package app.postdetails.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.ViewModelFactoryUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
  public final Fragment activity;
  @Override
  public ViewModelProvider.Factory invoke() {
    return ViewModelFactoryUtil
        .createDefaultFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");
  }

  public ActivityViewModelFactorySupplier(Fragment onBoardingActivity) {
    super(0);
    this.activity = onBoardingActivity;
  }

}

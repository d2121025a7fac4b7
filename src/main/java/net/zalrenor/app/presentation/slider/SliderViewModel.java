/*
 * Holds the Navigator passed in and adds no methods of its own to StatusViewModel.
 */
package net.zalrenor.app.presentation.slider;

import app.glide.StatusViewModel;

import app.di2.Navigator;

public final class SliderViewModel extends StatusViewModel {
  public final Navigator navigator;

  public SliderViewModel(
      Navigator navigator
  ) {
    super();
    this.navigator = navigator;
  }


}

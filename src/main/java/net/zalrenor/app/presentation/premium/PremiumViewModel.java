package net.zalrenor.app.presentation.premium;

import app.glide.StatusViewModel;

import app.di2.Navigator;

/**
 * Keeps only the navigator and holds no state of its own.
 */
public final class PremiumViewModel extends StatusViewModel {

  public final Navigator navigator;

  public PremiumViewModel(Navigator navigator) {
    super();
    this.navigator = navigator;
  }

}

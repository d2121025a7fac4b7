/*
 * Holds a context, navigator, save-theme use case, user settings repository and analytics
 * instance, all assigned once in the constructor. It adds no methods to StatusViewModel.
 */
package net.zalrenor.app.presentation.themeBuilding;

import android.content.Context;

import app.glide.StatusViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di2.Navigator;

import app.contract.UserSettingsRepository;

import app.theme.SaveThemeUseCase;

public final class ThemeBuilderViewModel extends StatusViewModel {

  public final Context context;
  public final Navigator navigator;
  /**
   * Despite its name, themeRepository is a SaveThemeUseCase, not a repository.
   */
  public final SaveThemeUseCase
      themeRepository;
  public final UserSettingsRepository userRepository;
  public final FirebaseAnalytics analytics;

  public ThemeBuilderViewModel(
      Context context,
      Navigator navigator,
      SaveThemeUseCase saveThemeUseCase,
      UserSettingsRepository userRepository,
      FirebaseAnalytics firebaseAnalytics
  ) {
    super();
    this.context = context;
    this.navigator = navigator;
    this.themeRepository = saveThemeUseCase;
    this.userRepository = userRepository;
    this.analytics = firebaseAnalytics;
  }

}

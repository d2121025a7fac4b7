/*
 * Builds SaveThemeParams from the theme name, colours and font, then passes them to
 * viewModel.themeRepository with a SaveThemeCallback that calls onSaved afterwards.
 */
package app.themebuilder.ui

import net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel
import app.theme.SaveThemeUseCase

suspend fun saveThemeAction(themeName: String,
                            primaryColor: Int,
                            secondaryColor: Int,
                            accentColor: Int,
                            backgroundColor: Int,
                            surfaceColor: Int,
                            textColor: Int,
                            fontFamily: String,
                            viewModel: ThemeBuilderViewModel,
                            onSaved: () -> Unit) {
  // The arguments are positional, so their order must match the SaveThemeParams constructor; the
  // eighth is always passed as false.
  val params = SaveThemeUseCase.SaveThemeParams(
      themeName, primaryColor, secondaryColor, accentColor,
      backgroundColor, surfaceColor, textColor, false,
      fontFamily
  )

  viewModel.themeRepository.execute(params, SaveThemeCallback(viewModel, onSaved))
}

/*
 * Handles a finished theme save: it sets a message when getColorScheme() returns 1, posts any
 * returned ThemeConfig on the default EventBus, and then always calls onSaved.
 */
package app.themebuilder.ui

import org.greenrobot.eventbus.EventBus
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel
import net.zalrenor.undertrees.R
import domain.usecase.Result

class SaveThemeCallback(private val model: ThemeBuilderViewModel, private val onSaved: () -> Unit) : (Result<*>) -> Unit {

  override fun invoke(result: Result<*>) {
    if (model.userRepository.getColorScheme() == 1) {
      model.mutableMessage.value = model.context.getString(R.string.theme_dark_mode)
    }
    (result.data as ThemeConfig?)?.also {
      EventBus.getDefault().post(it)
    }
    onSaved()
  }

}

/*
 * Saves a chosen theme through the view model's theme source. The completion callback shows a
 * message when the stored color scheme equals 1, posts any returned config on the default
 * EventBus, and then calls the caller's function.
 */
package app.theme.coroutines

import app.theme.SaveThemeUseCase
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.themeSystem.SysthemsViewModel
import net.zalrenor.undertrees.R
import org.greenrobot.eventbus.EventBus

suspend fun SysthemsViewModel.selectThemeCoroutine(item: ThemeConfig, function: () -> Unit){

        val saveThemeUseCase = SaveThemeUseCase.SaveThemeParams(
            item.image,
            item.mainColor,
            item.menuBackgroundColor,
            item.postBackgroundColor,
            item.postTextColor,
            item.addPostButtonColor,
            item.textColor,
            item.darkMode,
            ""
        )

    themeSource.execute(saveThemeUseCase) {
        if (userRepository.getColorScheme() == 1){
            mutableMessage.value = context.getString(R.string.theme_dark_mode)
        }
        it.data?.let { config -> EventBus.getDefault().post(config) }
        // Runs after the message and the event, even when the result carries no data.
        function()
    }
    }

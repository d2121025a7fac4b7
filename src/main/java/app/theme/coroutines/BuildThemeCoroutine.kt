/*
 * Waits 200 milliseconds, then has the navigator open the theme builder.
 */
package app.theme.coroutines

import kotlinx.coroutines.delay
import net.zalrenor.app.presentation.themeSystem.SysthemsViewModel

suspend fun SysthemsViewModel.suspend(){

    delay(200)

    navigator.showThemeBuilder()
}

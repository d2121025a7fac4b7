package app.theme

import app.affirmations.data.SettingsStore
import app.data.DatabaseProvider
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.domain.models.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeUseCasesTest {
    private val settings = SettingsStore(DatabaseProvider(RuntimeEnvironment.getApplication()))

    @Test
    fun theSavedThemeIsLoadedAndGrayModeGivesTheGrayDefaultWithItsImage() = runBlocking {
        val saved = SaveThemeUseCase(settings).doWork(
            SaveThemeUseCase.SaveThemeParams("forest_night", 1, 2, 3, 4, 5, 6, true, "caveat")
        ).data!!
        assertEquals(saved, CurrentThemeUseCase(settings).doWork(Unit).data)

        settings.setColorScheme(1)
        val gray = CurrentThemeUseCase(settings).doWork(Unit).data!!
        assertEquals(ThemeConfig.defaultGrayConfig().copy(image = "forest_night", lastChanged = gray.lastChanged), gray)
    }
}

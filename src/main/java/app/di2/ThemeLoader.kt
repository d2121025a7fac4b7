package app.di2

import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.ThemeConfig

internal class ThemeLoader(private val f: MainViewModel) {
    internal suspend fun run() {
        f.repository.execute("") { result ->
            val v = result.value as ThemeConfig?
            if (v != null) f.themeConfigData.l(v)
        }
    }
}

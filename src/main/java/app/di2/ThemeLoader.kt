/*
 * Runs the view model's repository with an empty argument and, when the callback's result data is
 * a non-null ThemeConfig, passes it to themeConfigData.l; null results are ignored.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.ThemeConfig

class ThemeLoader(private val f: MainViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f.repository.execute("") { result ->
            val v = result.data as ThemeConfig?
            if (v != null) f.themeConfigData.l(v)
        }
    }
}

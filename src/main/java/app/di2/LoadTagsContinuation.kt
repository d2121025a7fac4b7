/*
 * Runs the preferences use case with a null parameter and, when the result carries data, passes
 * that data to tagsData.l; a result without data changes nothing.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zalrenor.app.MainViewModel

/** Launched by MainViewModel: loads every tag into its tags. */
class LoadTagsContinuation(private val viewModel: MainViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.execute(null) { result ->
            result.data?.let { viewModel.tagsData.l(it) }
        }
    }
}

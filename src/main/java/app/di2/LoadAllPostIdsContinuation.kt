package app.di2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zalrenor.app.MainViewModel

/**
 * Launched by MainViewModel: takes the live list of post ids as its tagIdsByPost, then sets
 * refreshTrigger so that postTagIds switches to it.
 */
class LoadAllPostIdsContinuation(private val viewModel: MainViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.execute(Unit) { result ->
            result.data?.let {
                viewModel.tagIdsByPost = it
                viewModel.refreshTrigger.l(true)
            }
        }
    }
}

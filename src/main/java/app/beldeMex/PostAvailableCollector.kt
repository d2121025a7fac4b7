/*
 * Collects a flow of media pages and hands each page to the fragment's adapter via submitData;
 * collectLatest cancels a submission still running when a newer page arrives.
 */
package app.beldeMex

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.zalrenor.app.domain.models.PostMedia

// The block BeldeMexFragment launches in its lifecycle scope for each flow of media pages.
class PostAvailableCollector (
    private val f: Flow<PagingData<PostMedia>>, private val self: BeldeMexFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    internal suspend fun run() {
        // Each collection makes a fresh submitter bound to the fragment, so the adapter is read
        // only when a page is emitted.
        f.collectLatest(AdapterSubmitter(self)::emit)
    }

    inner class AdapterSubmitter(private val  f: BeldeMexFragment) {
        suspend fun emit(value: PagingData<PostMedia>) {
            f.adapter.submitData(value)
        }

    }
}

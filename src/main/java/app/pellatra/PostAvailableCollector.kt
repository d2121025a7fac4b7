package app.pellatra

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.zalrenor.app.domain.models.FullPost

// Collects the paged posts and submits each page set to the fragment's adapter.
class PostAvailableCollector(
    private val postFlow: Flow<PagingData<FullPost>>,
    private val fragment: CalendarFragment
) {
    suspend operator fun invoke() {
        // collectLatest cancels a submit still in progress when newer paging data arrives; this
        // suspends until the flow ends.
        postFlow.collectLatest { pagingData -> fragment.adapter.submitData(pagingData) }
    }
}

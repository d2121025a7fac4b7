/*
 * Runs the time-range search and emits the flow it yields into the LiveData scope.
 */
package app.pellatra

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagingData
import app.post.GetPostsInRangeUseCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.presentation.pellaTra.CalendarViewModel

// Searches the posts in the given time range and emits the resulting flow, if there is one.
class PostSearchLoader(
    private val scope: LiveDataScope<Flow<PagingData<FullPost>>>,
    private val viewModel: CalendarViewModel,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend operator fun invoke() {
        val searchResults = Ref.ObjectRef<Flow<PagingData<FullPost>>>()
        // The callback keeps the last non-null flow it gets; a null result leaves the slot as it
        // was.
        viewModel.calendarRepository.execute(
            params = GetPostsInRangeUseCase.TimeRangeParams(startTime, endTime)
        ) { result ->
            val posts = result.data as Flow<PagingData<FullPost>>?
            if (posts != null) {
                searchResults.element = posts
            }
        }
        // Emission comes after execute returns, so only a flow stored by then is emitted, and
        // nothing if there is none.
        searchResults.element?.let { scope.emit(it) }
    }
}

package calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import app.pellatra.PostSearchLoader
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.presentation.pellaTra.CalendarViewModel

/** CalendarViewModel's switchMap: a picked time range (start, end in ms) to the paged posts in it. */
class DateRangeToPosts(
    private val viewModel: CalendarViewModel
) : (@JvmSuppressWildcards Pair<Long, Long>) -> @JvmSuppressWildcards LiveData<Flow<PagingData<FullPost>>> {
    override fun invoke(range: Pair<Long, Long>): LiveData<Flow<PagingData<FullPost>>> = liveData {
        PostSearchLoader(this, viewModel, range.first, range.second)()
    }
}

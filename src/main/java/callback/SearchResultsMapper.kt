package callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import app.search.searchPosts
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.presentation.postSearching.SearchViewModel

/** SearchViewModel.results for each query: the paged posts that searchPosts emits for it. */
class SearchResultsMapper(private val viewModel: SearchViewModel) : (String) -> LiveData<Flow<@JvmSuppressWildcards PagingData<FullPost>>> {
    override fun invoke(query: String): LiveData<Flow<PagingData<FullPost>>> = liveData { searchPosts(viewModel, query) }
}

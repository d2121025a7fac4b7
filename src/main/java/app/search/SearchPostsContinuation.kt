/*
 * Runs a post search through the view model's repository and emits the resulting paging flow into
 * a LiveData builder scope, emitting nothing if the callback supplies no data.
 */
package app.search

import androidx.lifecycle.LiveDataScope
import app.post.SearchPostsUseCase
import androidx.paging.PagingData as f1_2
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.presentation.postSearching.SearchViewModel
import kotlinx.coroutines.flow.Flow as c_2

suspend fun LiveDataScope<c_2<f1_2<FullPost>>>.searchPosts(
    searchViewModel: SearchViewModel,
    query: String
) {
    // The callback is not suspending, so the result is kept and emitted afterwards
    var posts: c_2<f1_2<FullPost>>? = null
    searchViewModel.repository.execute(SearchPostsUseCase.SearchParams(query)) {
        it.data?.let { value -> posts = value as c_2<f1_2<FullPost>> }
    }
    // Emits only if the callback ran before execute returned, since posts is read right after the
    // call.
    posts?.let { emit(it) }
}

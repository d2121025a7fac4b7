package app.tags

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagingData
import app.post.SearchPostsByTagsUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.presentation.postTags.TagViewModel

/**
 * The block of TagViewModel's search LiveData: finds the posts having all the given tag ids and
 * emits their paged flow.
 */
class TagSearchBlock(
    private val model: TagViewModel,
    private val tags: List<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<@JvmSuppressWildcards Flow<PagingData<FullPost>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Flow<PagingData<FullPost>>>) {
        // The use case's callback is not suspending, so the flow is kept and emitted afterwards
        var posts: Flow<PagingData<FullPost>>? = null
        model.tagRepository.execute(SearchPostsByTagsUseCase.SearchPostsByTagsParams(tags)) { posts = it.data }
        posts?.let { scope.emit(it) }
    }
}

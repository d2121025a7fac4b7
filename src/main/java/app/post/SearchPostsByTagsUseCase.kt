/*
 * Resolves a list of tag ids into a paged stream of full posts in two repository steps: first the
 * tag links for those ids, then posts by the linked post ids.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import androidx.paging.PagingData
import net.zalrenor.app.domain.models.FullPost
import kotlinx.coroutines.flow.Flow

class SearchPostsByTagsUseCase(private val postRepository: PostDao) :
    UseCase<Flow<PagingData<FullPost>>, SearchPostsByTagsUseCase.SearchPostsByTagsParams>() {

    class SearchPostsByTagsParams(val tags: List<Int>)

    override suspend fun doWork(params: SearchPostsByTagsParams): Result<Flow<PagingData<FullPost>>> {
        return try {
            val postTags = postRepository.getPostTags(params.tags)
            // Post ids are mapped without removing duplicates, so a post linked to two of the
            // requested tags appears twice in the id list.
            Result(data = postRepository.getPostsByMoodIds(postTags.map { it.postId }))
        } catch (e: UseCaseException) {
            Result(error = e)
        }

    }

}

/*
 * Finds posts in a date window, narrowed to the given tag ids when any are supplied: tag rows give
 * post ids, those posts are fetched and then filtered by date here. With no tags, the DAO's range
 * query does all the work.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.FullPost

class LoadPostsByDateAndTagsUseCase(
    private val postRepository: PostDao
) : UseCase<List<FullPost>, LoadPostsByDateAndTagsUseCase.Params>() {
    override suspend fun doWork(params: Params): Result<List<FullPost>> {
        return try {

            val posts = if (params.tags.isNotEmpty()) {
                val postTags = postRepository.getPostTags(params.tags)
                val postIds = postTags.map { it.postId }
                val posts = postRepository.getPostsByIds(postIds)

                posts.filter {
                    // The start is exclusive and the end inclusive: with startDate 100 and endDate
                    // 200, a post dated 100 is dropped and one dated 200 is kept.
                    it.postContent.postDate > params.startDate && it.postContent.postDate <= params.endDate
                }
            } else {
                postRepository.getPostsInRange(params.startDate, params.endDate)
            }

            Result(data = posts)
        } catch (c: UseCaseException) {
            Result(
                error = c
            )
        }

    }

    class Params(
        val startDate: Long,
        val endDate: Long,
        val tags: List<Int>
    )
}

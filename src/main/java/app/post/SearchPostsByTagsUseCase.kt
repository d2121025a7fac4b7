package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import l1.f1_2
import net.zalrenor.app.domain.models.FullPost
import pg.c_2

class SearchPostsByTagsUseCase(private val postRepository: PostDao) :
    UseCase<c_2<f1_2<FullPost>>, SearchPostsByTagsUseCase.SearchPostsByTagsParams>() {

    class SearchPostsByTagsParams(val tags: List<Int>)

    override suspend fun execute(params: SearchPostsByTagsParams): Result<c_2<f1_2<FullPost>>> {
        return try {
            // Each matching tag link contributes its post id, so a post with several matching tags
            // has its id passed once per tag.
            val postTags = postRepository.getPostTags(params.tags)
            Result(data = postRepository.getPostsByMoodIds(postTags.map { it.postId }))
        } catch (e: UseCaseException) {
            // Only UseCaseException becomes an error result; other exceptions reach the caller.
            Result(error = e)
        }

    }

}

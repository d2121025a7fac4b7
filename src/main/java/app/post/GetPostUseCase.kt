/*
 * Loads one full post by id and turns a null lookup into an error Result carrying Failure, so a
 * success Result never holds null data; a UseCaseException also becomes an error Result.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Failure
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.FullPost

class GetPostUseCase(
    private val postRepository: PostDao
) : UseCase<FullPost, GetPostUseCase.Params>() {
    override suspend fun doWork(params: Params): Result<FullPost> {
        return try {

            val result = postRepository.getPostById(params.postId)

            // A missing post is reported as a failure
            if (result != null) Result(data = result) else Result(
                error = Failure()
            )
        } catch (c: UseCaseException) {
            Result(
                error = c
            )
        }

    }

    data class Params(
        val postId: Int
    )
}

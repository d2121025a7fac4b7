/*
 * Returns the LiveData for one post id from getPostLive without reading it, so no missing-post
 * check happens here; only a UseCaseException raised while obtaining the LiveData becomes an error
 * Result.
 */
package app.post

import androidx.lifecycle.LiveData
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.FullPost

class ObservePostUseCase(
    private val postRepository: PostDao
) : UseCase<LiveData<FullPost>, ObservePostUseCase.Params>() {
    override suspend fun doWork(params: Params): Result<LiveData<FullPost>> {
        return try {

            val posts = postRepository.getPostLive(params.postId)

            Result(data = posts)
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

/*
 * Deletes one post by id through PostDao and wraps the outcome in a Result; a UseCaseException
 * becomes an error Result, while other exceptions are not caught here.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class DeletePostUseCase(
    private val postRepository: PostDao
) : UseCase<Boolean, DeletePostUseCase.Params>() {
    /**
     * The returned Boolean is exactly what deletePost reports for postId.
     */
    override suspend fun doWork(params: Params): Result<Boolean> {
        return try {

            val result = postRepository.deletePost(params.postId)

            Result(data = result)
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

/*
 * Hands back the LiveData list of ids from getMoodIdsLive as is, so callers observe later changes
 * themselves; only a UseCaseException thrown while obtaining it becomes an error Result.
 */
package app.post

import androidx.lifecycle.LiveData
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class GetAllPostIdsUseCase(
    private val postRepository: PostDao
) : UseCase<LiveData<List<Int>>, Unit>() {
    override suspend fun doWork(params: Unit): Result<LiveData<List<Int>>> {
        return try {

            val result = postRepository.getMoodIdsLive()

            Result(data = result)
        } catch (c: UseCaseException) {
            Result(
                error = c
            )
        }

    }

}

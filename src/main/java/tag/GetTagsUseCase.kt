/*
 * Loads the tags the DAO returns and wraps the list in a Result; params is ignored, so null may be
 * passed.
 */
package tag

import net.zalrenor.app.domain.models.Tag
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class GetTagsUseCase(
    private val postRepository: PostDao
) : UseCase<List<Tag>, Any?>() {

    override suspend fun doWork(params: Any?): Result<List<Tag>> {
        try {
            val tags = postRepository.getAllTags()
            return Result(tags)
        } catch (e: UseCaseException) {
            return Result(error = e)
        }
    }
}

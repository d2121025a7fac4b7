/*
 * Updates a tag after checking through insertTag whether its trimmed name is already stored,
 * returning the given tag or an error Result.
 */
package tag

import net.zalrenor.app.domain.models.Tag
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class UpdateTagUseCase(
    private val postRepository: PostDao
) : UseCase<Tag, UpdateTagUseCase.Params>() {

    override suspend fun doWork(params: Params): Result<Tag> {
        try {
            val name = params.tag.tagName.trim()
            val id = postRepository.insertTag(name)
            // A positive result means a tag with this name is already stored
            if (id > 0) return Result(null, UseCaseException("Tag exist"))
            // The tag is saved as passed, so its name keeps any surrounding spaces; the trim above
            // affects only the check.
            postRepository.updateTag(params.tag)
            return Result(params.tag)
        } catch (e: UseCaseException) {
            return Result(error = e)
        }
    }

    data class Params(val tag: Tag)
}

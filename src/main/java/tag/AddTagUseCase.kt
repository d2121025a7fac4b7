/*
 * Adds a tag: trims the name, asks the DAO through insertTag whether that name exists, then
 * inserts it and returns it with its new id, or returns an error Result.
 */
package tag

import net.zalrenor.app.domain.models.Tag
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class AddTagUseCase(
    private val postRepository: PostDao
) : UseCase<Tag, AddTagUseCase.Params>() {

    override suspend fun doWork(params: Params): Result<Tag> {
        try {
            val name = params.tagName.trim()
            val id = postRepository.insertTag(name)
            // A positive result means a tag with this name is already stored
            if (id > 0) return Result(null, UseCaseException("Tag exist"))
            // The Long the DAO returns becomes the Int id of the returned tag, so 7L gives Tag(7,
            // name).
            val tagId = postRepository.insertTagReturnId(
                Tag(0, name)
            )
            return Result(Tag(tagId.toInt(), name))
        } catch (e: UseCaseException) {
            return Result(error = e)
        }
    }

    data class Params(val tagName: String)
}

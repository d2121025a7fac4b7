/*
 * Deletes a tag through the DAO, first by its id and then as an entity, and returns the same tag
 * on success.
 */
package tag

import net.zalrenor.app.domain.models.Tag
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class DeleteTagUseCase(
    private val postRepository: PostDao
) : UseCase<Tag, DeleteTagUseCase.Params>() {

    override suspend fun doWork(params: Params): Result<Tag> {
        try {
            postRepository.deleteTagById(params.tag.tagId)
            postRepository.deleteTag(params.tag)
            return Result(params.tag)
        } catch (e: UseCaseException) {
            return Result(error = e)
        }
    }

    data class Params(val tag: Tag)
}

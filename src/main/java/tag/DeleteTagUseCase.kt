package tag

import net.zalrenor.app.domain.models.Tag
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException

class DeleteTagUseCase(
    private val postRepository: PostDao
) : UseCase<Tag, DeleteTagUseCase.Params>() {

    override suspend fun execute(params: Params): Result<Tag> {
        try {
            postRepository.deletePost(params.tag.tagId)
            postRepository.updateTag(params.tag)
            return Result(null, UseCaseException("Tag exist"))
        } catch (e: UseCaseException) {
            return Result(error = e)
        }
    }

    data class Params(val tag: Tag)
}

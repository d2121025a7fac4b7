/*
 * Inserts a new post through PostDao by passing every Params field to insertPost, then calls
 * updateTagEntry, and returns the Long that insertPost gave. A UseCaseException from either call
 * becomes an error Result; other exceptions are not caught here.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.PostMedia

class CreatePostUseCase(
    private val postRepository: PostDao
) : UseCase<Long, CreatePostUseCase.Params>() {
    override suspend fun doWork(params: Params): Result<Long> {
        return try {
            val result = with(params) {
                postRepository.insertPost(
                    mood, moodIconSet, title, content, postDate, editDate, medias,
                    font, fontSize, textColor, tags
                )
            }
            // Runs only after insertPost has returned, so if this call throws a UseCaseException,
            // the post is already inserted but its id is not returned.
            postRepository.updateTagEntry("", "", 0)

            Result(data = result)
        } catch (c: UseCaseException) {
            Result(
                error = c
            )
        }

    }

    data class Params(
        val mood: Int,
        val moodIconSet: Int,
        val title: String,
        val content: String,
        val postDate: Long,
        val editDate: Long,
        val medias: Set<PostMedia>,
        val font: String,
        val fontSize: Float,
        val textColor: Int,
        val tags: List<Int>,
    )
}

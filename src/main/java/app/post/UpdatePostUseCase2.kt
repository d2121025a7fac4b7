/*
 * Saves the edited fields of an existing post through the repository, stamps the current clock as
 * its update time, and wraps the post id the repository returns in a Result.
 */
package app.post

import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.PostMedia

class UpdatePostUseCase2(
    private val postRepository: PostDao
) : UseCase<Int, UpdatePostUseCase2.UpdatePostParams>() {

    override suspend fun doWork(params: UpdatePostParams): Result<Int> {
        return try {
            // Arguments are positional, so they must follow updatePost's parameter order: the
            // fields go in declaration order, with the update time inserted between postDate and
            // medias.
            val returnPostId = postRepository.updatePost(
                params.postId,
                params.mood,
                params.moodIconSet,
                params.title,
                params.content,
                params.postDate,
                System.currentTimeMillis(), // updated at
                params.medias,
                params.font,
                params.fontSize,
                params.textColor,
                params.tags,
            )
            Result(data = returnPostId)
        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }

    /**
     * The generated equality compares all eleven fields, with medias compared as a set and tags as
     * an ordered list.
     */
    data class UpdatePostParams(
        val postId: Int,
        val mood: Int,
        val moodIconSet: Int,
        val title: String,
        val content: String,
        val postDate: Long,
        val medias: Set<PostMedia>,
        val font: String,
        val fontSize: Float,
        val textColor: Int,
        val tags: List<Int>
    ) {
        /**
         * This differs from the generated toString only in its Params prefix; every field, title
         * and content included, is printed in declaration order.
         */
        override fun toString(): String =
            "Params(postId=$postId, mood=$mood, moodIconSet=$moodIconSet, title=$title, content=$content, " +
                "postDate=$postDate, medias=$medias, font=$font, fontSize=$fontSize, textColor=$textColor, tags=$tags)"
    }

}

/*
 * Saves a new post by passing the constructor values to the view model's saveUseCase. The loading
 * flag is raised first. A result with data triggers onSuccess, and a result with an error is
 * handled below.
 */
package app.addpost

import app.post.CreatePostUseCase
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.presentation.postAdding.AddPostViewModel
import net.zalrenor.undertrees.R

class CreatePostJob(val viewModel: AddPostViewModel, val categoryId: Int, val mediaCount: Int, val title: String, val content: String, val timestamp: Long, val medias: MutableSet<PostMedia>, val address: String, val rate: Float, val main: Int, val flags: List<Int>, val onSuccess: () -> Unit) {

    suspend fun run() {
        viewModel.mutableLoading.value = true
                // The single timestamp fills two consecutive parameters. Data and error are
                // checked separately, so a result with neither does nothing.
                viewModel.saveUseCase.execute(
                    CreatePostUseCase.Params(
                        categoryId, mediaCount, title, content, timestamp, timestamp, medias, address, rate, main, flags
                    )
                ) {
                    it.data?.let {
                        onSuccess()
                    }
                    // Errors end the loading and show a generic string rather than the error's own message.
                    if (it.error != null) viewModel.mutableLoading.value = false
                    if (it.error != null) viewModel.mutableMessage.value =
                        viewModel.context.getString(R.string.error_happens)
                }

    }
}

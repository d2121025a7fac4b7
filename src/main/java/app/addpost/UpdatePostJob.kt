/*
 * Saves changes to the existing post identified by postId through scheduleUseCase, raising the
 * loading flag for the call. A result with data navigates back, and one with an error shows a
 * generic error string.
 */
package app.addpost

import app.post.UpdatePostUseCase2
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.presentation.postAdding.AddPostViewModel
import net.zalrenor.undertrees.R

class UpdatePostJob(val viewModel: AddPostViewModel, val postId: Int, val categoryId: Int, val mediaCount: Int, val title: String, val content: String, val timestamp: Long, val medias: MutableSet<PostMedia>, val address: String, val rate: Float, val main: Int, val flags: List<Int>) {

    suspend fun run() {
        viewModel.mutableLoading.value = true
                // Unlike CreatePostJob, the timestamp is passed only once.
                viewModel.scheduleUseCase.execute(
                    UpdatePostUseCase2.UpdatePostParams(
                        postId, categoryId, mediaCount, title, content, timestamp, medias, address, rate, main, flags
                    )
                ) {
                    it.data?.let {
                        viewModel.navigator.navigateBack()
                    }
                    if (it.error != null) viewModel.mutableMessage.value =
                        viewModel.context.getString(R.string.error_happens)
                    // Runs for every result, so loading ends on success and on error alike.
                    viewModel.mutableLoading.value = false
                }

    }
}

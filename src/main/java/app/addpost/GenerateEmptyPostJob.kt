/*
 * Fills mutablePost with the result of calling tagUseCase with an empty string, showing loading
 * meanwhile.
 */
package app.addpost

import net.zalrenor.app.presentation.postAdding.AddPostViewModel

class GenerateEmptyPostJob(val viewModel: AddPostViewModel) {

    suspend fun run() {
        viewModel.mutableLoading.value = true

        viewModel.tagUseCase.execute(
            ""
        ) {
            it.data?.let { viewModel.mutablePost.value = it }
            // Cleared even when no data arrives.
            viewModel.mutableLoading.value = false
        }
    }
}

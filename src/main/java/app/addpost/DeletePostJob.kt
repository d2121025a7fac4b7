/*
 * Deletes the post held in mutablePost. Its media files are removed from the app's data directory,
 * then the post is deleted by id through imageUseCase and the screen navigates back.
 */
package app.addpost

import app.post.DeletePostUseCase
import java.io.File
import net.zalrenor.app.presentation.postAdding.AddPostViewModel

class DeletePostJob(val viewModel: AddPostViewModel) {

    suspend fun run(
    ) {
        // Does nothing when no post is loaded.
        viewModel.mutablePost.value?.let {
            viewModel.mutableLoading.value = true

            // Remove the locally stored media files of the post
            it.postMedias.forEach {
                val dir: File = File(
                    viewModel.context.applicationInfo.dataDir,
                    "medias"
                )
                val file = File(dir, it.mediaName)
                // Missing files are skipped, and the boolean returned by delete is not checked.
                if(file.exists()){
                    file.delete()
                }
            }
            viewModel.imageUseCase.execute(DeletePostUseCase.Params(it.postContent.postId)
            ) {
                viewModel.mutableLoading.value = false
                viewModel.navigator.navigateBack()
            }
        }
    }
}

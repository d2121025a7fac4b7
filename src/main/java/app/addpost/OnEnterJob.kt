/*
 * Loads the post with the given id into mutablePost through locationUseCase, and leaves the screen
 * when the lookup reports an error.
 */
package app.addpost

import app.post.GetPostUseCase
import net.zalrenor.app.presentation.postAdding.AddPostViewModel

class OnEnterJob(val viewModel: AddPostViewModel, val postId: Int) {

    suspend fun run() {
        viewModel.locationUseCase.execute(GetPostUseCase.Params(postId)
        ) {
            it.data?.let {
                viewModel.mutablePost.value = it
            }
            if(it.error != null){
                viewModel.navigator.navigateBack()
            }
        }
    }
}

/*
 * Stores the title, content and category as a draft through draftUseCase, but only for a loaded
 * post whose id is still 0.
 */
package app.addpost

import android.util.Log
import app.post.UpdatePostUseCase
import net.zalrenor.app.presentation.postAdding.AddPostViewModel

class SaveDraftJob(val viewModel: AddPostViewModel, val title: String, val content: String, val categoryId: Long) {

    suspend fun run() {
        viewModel.mutablePost.value?.let {
            // Drafts are only saved for posts that are not stored yet
            if(it.postContent.postId == 0){
            viewModel.draftUseCase.execute(UpdatePostUseCase.UpdatePostParams(
                title, content, categoryId
            )){
                // The result itself is not used; only a log line is written.
                Log.e("xxx", "Draft saved!")
            }
            }
        }
    }
}

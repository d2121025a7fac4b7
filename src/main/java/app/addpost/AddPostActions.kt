/*
 * Suspend extensions on AddPostViewModel, each building a job object from the view model and the
 * call's arguments and running it at once, so the calling coroutine waits until the job ends.
 * deletePost is the only one that is not suspend: it starts its own coroutine in viewModelScope,
 * which is cancelled when the view model is cleared, and returns before the deletion finishes.
 */
package app.addpost

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.presentation.postAdding.AddPostViewModel

/** The add-post view model's actions as AddPostFragment calls them, each running its job. */
suspend fun AddPostViewModel.loadPost(postId: Int) = OnEnterJob(this, postId).run()

suspend fun AddPostViewModel.createEmptyPost() = GenerateEmptyPostJob(this).run()

suspend fun AddPostViewModel.draftPost(title: String, content: String, date: Long) =
    SaveDraftJob(this, title, content, date).run()

suspend fun AddPostViewModel.addTag(tagName: String, onAdded: (Tag) -> Unit) =
    AddTagJob(this, tagName, onAdded).run()

/**
 * Arguments pass to CreatePostJob by position and several share a type (Int, String), so a swap
 * here still compiles.
 */
suspend fun AddPostViewModel.insertPost(
    mood: Int, iconSet: Int, title: String, content: String, date: Long, medias: MutableSet<PostMedia>,
    font: String, fontSize: Float, textColor: Int, tagIds: List<Int>, onSaved: () -> Unit
) = CreatePostJob(this, mood, iconSet, title, content, date, medias, font, fontSize, textColor, tagIds, onSaved).run()

suspend fun AddPostViewModel.updatePost(
    postId: Int, mood: Int, iconSet: Int, title: String, content: String, date: Long, medias: MutableSet<PostMedia>,
    font: String, fontSize: Float, textColor: Int, tagIds: List<Int>
) = UpdatePostJob(this, postId, mood, iconSet, title, content, date, medias, font, fontSize, textColor, tagIds).run()

/** Deletes the loaded post and its photo files (DeletePostJob), in the view model's scope. */
fun AddPostViewModel.deletePost() {
    // this@deletePost is needed because inside launch the receiver this is the CoroutineScope, not
    // the view model.
    viewModelScope.launch { DeletePostJob(this@deletePost).run() }
}

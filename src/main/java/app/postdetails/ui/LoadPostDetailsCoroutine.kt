/*
 * Observes a post by id: data is stored in _post and expands the view, and an error navigates
 * back.
 */
package app.postdetails.ui

import app.post.ObservePostUseCase
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel

suspend fun PostDetailsItemViewModel.loadPostDetailsCoroutine(postId: Int) {
	repository.execute(ObservePostUseCase.Params(postId)) {
		it.data?.let {
			_post =
				it
			mutableExpanded.value = true
		}
		it.error?.let {
			navigator.navigateBack()
		}
	}
}

/*
 * Creates a tag with the given name through the view model's mediaUseCase; the callback receives
 * the created tag, and an error is shown as the view model's message.
 */
package app.addpost

import org.greenrobot.eventbus.EventBus
import tag.AddTagUseCase
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.presentation.postAdding.AddPostViewModel

class AddTagJob (val viewModel: AddPostViewModel, val name: String, val callback: (t: Tag) -> Unit) {

    suspend fun run() {
        viewModel.mediaUseCase.execute(
            AddTagUseCase.Params(name)
        ) {
            viewModel.mutableLoading.value = false

            // Posted for every result, whether it succeeded or failed.
            EventBus.getDefault().post(Tag())
            it.data?.let {
                callback(it)
            }
            if(it.error != null){
                viewModel.mutableMessage.postValue(it.error.message)
            }
        }
    }
}

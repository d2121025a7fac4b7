/*
 * Adds a tag by handing the view model's tag source a name and a result handler. The handler
 * clears loading, broadcasts a blank Tag on EventBus, then surfaces any error message.
 */
package app.tagmanager.async

import net.zalrenor.app.domain.models.Tag
import tag.AddTagUseCase
import domain.usecase.Result
import domain.usecase.UseCase
import org.greenrobot.eventbus.EventBus
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel

internal object AddTagCoroutine {

    suspend fun addTag(tagManagerViewModel: TagManagerViewModel, tagName: String) {
        val useCase = tagManagerViewModel.tagLocalSource
        val params = AddTagUseCase.Params(tagName)
        val resultHandler: (Result<Tag>) -> Unit = AddTagResultHandler(tagManagerViewModel)
        useCase.execute(params, resultHandler)
    }

    class AddTagResultHandler(
        private val tagManagerViewModel: TagManagerViewModel
    ) : (Result<Tag>) -> Unit {
        override fun invoke(result: Result<Tag>) {
            tagManagerViewModel.mutableLoading.value = false
            // Posted before the error check, so subscribers receive it whether the add succeeded
            // or failed.
            EventBus.getDefault().post(Tag())
            result.error?.let {
                tagManagerViewModel.mutableMessage.postValue(it.message)
            }
        }
    }
}

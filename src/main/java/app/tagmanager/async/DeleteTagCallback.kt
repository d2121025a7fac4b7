/*
 * Handles a finished tag delete, failed or not: it clears the loading flag, posts an empty Tag on
 * the default EventBus, and passes any error message to mutableMessage.
 */
package app.tagmanager.async

import org.greenrobot.eventbus.EventBus
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel
import domain.usecase.Result

class DeleteTagCallback(private val model: TagManagerViewModel) : (Result<*>) -> Unit {
  override fun invoke(result: Result<*>) {
    model.mutableLoading.value = false
    EventBus.getDefault().post(Tag())
    result.error?.let { error ->
      model.mutableMessage.postValue(error.message)
    }
  }
}

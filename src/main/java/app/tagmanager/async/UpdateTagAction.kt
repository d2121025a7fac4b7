/*
 * Starts a tag update by handing the tag to model.tagRemoteSource together with an
 * UpdateTagCallback that handles the result.
 */
package app.tagmanager.async

import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel
import tag.UpdateTagUseCase

suspend fun updateTagAction(model: TagManagerViewModel, tag: Tag) {
  model.tagRemoteSource.execute(UpdateTagUseCase.Params(tag), UpdateTagCallback(model))
}

/*
 * Starts a tag delete by handing the tag to model.tagSyncer together with a DeleteTagCallback that
 * handles the result.
 */
package app.tagmanager.async

import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel
import tag.DeleteTagUseCase

suspend fun deleteTagAction(model: TagManagerViewModel, tag: Tag) {
  model.tagSyncer.execute(DeleteTagUseCase.Params(tag), DeleteTagCallback(model))
}

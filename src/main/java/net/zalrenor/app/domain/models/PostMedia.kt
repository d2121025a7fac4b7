/*
 * Links a media file name to a post id, with image and audio type codes in the companion.
 */
package net.zalrenor.app.domain.models

data class PostMedia(
    var mediaId: Int = 0, var belongToPostId: Int = 0,
    var type: Int, var mediaName: String = "0"
) {
    companion object {
        //Media type constant
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_AUDIO = 1
    }
}

/*
 * Mutable post record holding mood, text, timestamps and text styling, with shared constants and a
 * factory for a blank post.
 */
package net.zalrenor.app.domain.models

import android.graphics.Color

data class Post(
    var postId: Int = 0, var mood: Int = 0, var moodIconSet: Int = 0,
    var title: String = "", var content: String = "",
    var postDate: Long = 0, var editDate: Long = 0,
    var font: String = "", var fontSize: Float = MIN_FONT_SIZE,
    var background: String, var textColor: Int = Color.WHITE
) {
    companion object {
        /**
         * Equals zero, the same value as the postId default.
         */
        const val FAKE_ID = 0
        const val EXTRA_POST_ID = "extra_post_id"
        const val EXTRA_POST_DATE = "extra_post_date"
        //CONSTANT
        const val MIN_FONT_SIZE = 6F
        const val MAX_MEDIAS_FILE = 3

        /**
         * Each timestamp comes from its own currentTimeMillis call, so postDate and editDate can
         * differ by a millisecond or so.
         */
        fun newEmptyPost(): Post {
            return Post(
                background = "",
                moodIconSet = 1,
                mood = 2,
                postDate = System.currentTimeMillis(),
                editDate = System.currentTimeMillis(),
                fontSize = 12F
            )
        }
    }
}

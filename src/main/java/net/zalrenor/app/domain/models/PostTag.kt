/*
 * Join record pairing one post id with one tag id.
 */
package net.zalrenor.app.domain.models

data class PostTag(var postId: Int = 0, var tagId: Int = 0)

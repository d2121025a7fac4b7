/*
 * Bundles one post with its media and tags; newInstance builds a blank post with fresh empty sets.
 */
package net.zalrenor.app.domain.models

data class FullPost(
    val postContent: Post,
    val postMedias: Set<PostMedia> = mutableSetOf(),
    val postTags: Set<Tag> = mutableSetOf()
) {
    companion object {
        fun newInstance(): FullPost {
            return FullPost(Post.newEmptyPost(), mutableSetOf(), mutableSetOf())
        }
    }
}

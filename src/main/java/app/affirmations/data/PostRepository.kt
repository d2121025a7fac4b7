/*
 * Exposes post, media, tag and draft storage by passing most calls to the Room database's postDao,
 * and turns each paged query into a Pager flow that shares one PagingConfig. Writes to a post also
 * manage its media rows and post-tag link rows. Insert writes the post first so that its new id
 * can be set on the media and tags. Update and delete clear the child rows before they touch the
 * post row. A draft title, content and date are kept in draftStore under three keys that the draft
 * writer and the draft reader must share.
 */
package app.affirmations.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.contract.PostDao
import app.data.DatabaseProvider
import net.zalrenor.app.data.local.room.UTRoomDatabase
import net.zalrenor.app.domain.models.DayData
import net.zalrenor.app.domain.models.Post
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.PostTag
import net.zalrenor.app.domain.models.Tag

class PostRepository(
    private val draftStore: DatabaseProvider,
    private val database: UTRoomDatabase
) : PostDao {

    /**
     * All pagers load five items per page and fetch the next page when the list is within three
     * items of its end. With placeholders off, the list holds only the items loaded so far.
     */
    private val config = PagingConfig(pageSize = 5, prefetchDistance = 3, enablePlaceholders = false)

    /**
     * Pager calls the factory again for a new PagingSource each time the old one is invalidated,
     * because a PagingSource cannot be reused.
     */
    override fun getPostsLive(from: Long, to: Long) =
        Pager(config, pagingSourceFactory = { database.postDao().pagedPostsBetweenDates(from, to) }).flow

    override fun getAllPostsLive() =
        Pager(config, pagingSourceFactory = { database.postDao().pagedLatestPosts() }).flow

    override fun searchPosts(keyword: String) =
        Pager(config, pagingSourceFactory = { database.postDao().searchPostsPaged(keyword) }).flow

    override fun getPostsByMoodIds(moodIds: List<Int>) =
        Pager(config, pagingSourceFactory = { database.postDao().pagedFullPostsByIds(moodIds) }).flow

    override fun getAllMediaLive() =
        Pager(config, pagingSourceFactory = { database.postDao().pagedMediasByType() }).flow

    override suspend fun updatePost(
        id: Int, mood: Int, moodIconSet: Int, title: String, content: String,
        postDate: Long, editDate: Long, mediaSet: Set<PostMedia>,
        font: String, fontSize: Float, textColor: Int, tagIds: List<Int>,
    ): Int = database.postDao().run {
        // Media and tags are cleared and written again before the post row is updated.
        deleteMediasByPostId(id)
        deletePostTagsByPostId(id)
        if (mediaSet.isNotEmpty()) {
            // This sets the post id on the caller's own PostMedia objects, so they point at this
            // post before they are inserted.
            mediaSet.forEach { it.belongToPostId = id }
            insertMedias(mediaSet.toList())
        }
        insertPostTags(tagIds.map { PostTag(id, it) })
        // Inside run the receiver is the DAO, so this calls the DAO's ten-argument updatePost
        // rather than this method, and its Int becomes the result.
        updatePost(id, mood, moodIconSet, title, content, postDate, editDate, font, fontSize, textColor)
    }

    override suspend fun insertPost(
        mood: Int, moodIconSet: Int, title: String, content: String,
        postDate: Long, editDate: Long, mediaSet: Set<PostMedia>,
        font: String, fontSize: Float, textColor: Int, tagIds: List<Int>,
    ): Long {
        val post = Post.newEmptyPost()
        post.mood = mood; post.moodIconSet = moodIconSet; post.title = title
        post.content = content; post.postDate = postDate; post.editDate = editDate
        post.font = font; post.fontSize = fontSize; post.textColor = textColor
        // Room returns the new row id as a Long, and the media and tag rows need that id.
        val id = database.postDao().insertPost(post)
        if (mediaSet.isNotEmpty()) {
            // toInt keeps only the low 32 bits of the row id. For example, an id of 42L becomes
            // 42.
            mediaSet.forEach { it.belongToPostId = id.toInt() }
            database.postDao().insertMedias(mediaSet.toList())
        }
        if (tagIds.isNotEmpty()) {
            // Any link rows already stored under this id are cleared first, so the post ends up
            // with exactly the tags in tagIds.
            database.postDao().deletePostTagsByPostId(id.toInt())
            database.postDao().insertPostTags(tagIds.map { PostTag(id.toInt(), it) })
        }
        return id
    }

    override suspend fun deletePost(id: Int): Boolean {
        database.postDao().run {
            // The link and media rows are deleted before the post row. The result is true whenever
            // no call throws, because the DAO results are not checked.
            deletePostTagsByPostId(id)
            deleteMediasByPostId(id)
            deletePostById(id)
        }
        return true
    }

    override suspend fun getPostById(id: Int) = database.postDao().getPostById(id)

    override suspend fun deleteTagById(id: Int) {
        // Only the post-tag links for this tag are removed here. The tag row itself is removed
        // through deleteTag.
        database.postDao().deletePostTagsByTagId(id)
    }

    override suspend fun getPostsByIds(ids: List<Int>) = database.postDao().getPostsByIds(ids)

    override suspend fun getPostLive(id: Int) = database.postDao().observePostById(id)

    override suspend fun getPostsInRange(from: Long, to: Long) = database.postDao().getPostsBetweenDates(from, to)

    override suspend fun getMoodIdsLive() = database.postDao().observePostIds()

    override suspend fun getAllTags() = database.postDao().getAllTags()

    override suspend fun insertTag(name: String) = database.postDao().countTagsByName(name)

    override suspend fun insertTagReturnId(tag: Tag) = database.postDao().insertTag(tag)

    override suspend fun deleteTag(tag: Tag) = database.postDao().deleteTag(tag)

    override suspend fun updateTag(tag: Tag): Int =
        database.postDao().renameTag(tag.tagId, tag.tagName)

    override suspend fun getPostTags(ids: List<Int>) = database.postDao().findPostTagsByTagIds(ids, ids.size)

    override fun getDayData(from: Long, to: Long): DayData {
        return database.postDao().getDayData(from, to)
    }

    override fun updateTagEntry(title: String, content: String, date: Long) {
        // These three keys must match the keys that getMoodSummary reads.
        draftStore.put("draft_title", title)
        draftStore.put("draft_content", content)
        draftStore.put("draft_date", date)
    }

    /**
     * If no draft has been saved, the defaults make it read as two empty strings and a date of 0.
     */
    override fun getMoodSummary(): Triple<String, String, Long> = Triple(
        draftStore.preferences.getString("draft_title", "") as String,
        draftStore.preferences.getString("draft_content", "") as String,
        draftStore.preferences.getLong("draft_date", 0L)
    )
}

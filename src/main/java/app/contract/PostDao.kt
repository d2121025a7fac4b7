package app.contract

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

import net.zalrenor.app.domain.models.DayData
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.PostTag
import net.zalrenor.app.domain.models.Tag

/**
 * The suspend functions deliver their result when the database has answered; the others return
 * their result or stream directly.
 */
interface PostDao {

    suspend fun getPostById(id: Int): FullPost?

    suspend fun getAllTags(): List<Tag>

    /**
     * The start and end times here form the same kind of range as in getPostsInRange and
     * getDayData.
     */
    fun getPostsLive(from: Long, to: Long): Flow<PagingData<FullPost>>

    suspend fun deleteTag(tag: Tag): Int

    suspend fun getPostsInRange(from: Long, to: Long): List<FullPost>

    suspend fun deleteTagById(id: Int)

    suspend fun deletePost(id: Int): Boolean

    suspend fun insertTag(name: String): Long

    fun getAllPostsLive(): Flow<PagingData<FullPost>>

    fun searchPosts(keyword: String): Flow<PagingData<FullPost>>

    fun getMoodSummary(): Triple<String, String, Long>

    fun getAllMediaLive(): Flow<PagingData<PostMedia>>

    suspend fun getMoodIdsLive(): LiveData<List<Int>>

    /**
     * Blocking, unlike getPostsInRange for the same kind of range.
     */
    fun getDayData(from: Long, to: Long): DayData

    suspend fun getPostTags(ids: List<Int>): List<PostTag>

    suspend fun getPostLive(id: Int): LiveData<FullPost>

    suspend fun getPostsByIds(ids: List<Int>): List<FullPost>

    suspend fun updateTag(tag: Tag): Int

    /**
     * Same fields as insertPost, with the post id first; the result is an Int here but a Long
     * for insertPost.
     */
    suspend fun updatePost(id: Int, mood: Int, moodIconSet: Int, title: String, content: String, postDate: Long, editDate: Long,
            mediaSet: Set<PostMedia>, font: String, fontSize: Float, textColor: Int, tagIds: List<Int>): Int

    suspend fun insertPost(mood: Int, moodIconSet: Int, title: String, content: String, postDate: Long, editDate: Long,
            mediaSet: Set<PostMedia>, font: String, fontSize: Float, textColor: Int, tagIds: List<Int>): Long

    suspend fun insertTagReturnId(tag: Tag): Long

    fun getPostsByMoodIds(moodIds: List<Int>): Flow<PagingData<FullPost>>

    /**
     * Unlike the other writes, this call is not suspending and returns nothing.
     */
    fun updateTagEntry(title: String, content: String, date: Long)
}

/*
 * Lists the queries and writes on posts, their media and their tags. Suspend functions cover
 * one-off work, PagingSource covers lists loaded page by page, and LiveData covers values observed
 * over time.
 */
package app.data.post

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.sqlite.db.SupportSQLiteQuery
import net.zalrenor.app.domain.models.DayData
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.domain.models.Post
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.PostTag
import net.zalrenor.app.domain.models.Tag

/** The Room DAO of the Posts, Medias, Tags and PostTags tables; PostDaoImpl holds its SQL. */
interface PostDao {
    suspend fun insertPost(post: Post): Long

    suspend fun insertMedias(medias: List<PostMedia>)

    suspend fun insertPostTags(postTags: List<PostTag>)

    suspend fun insertTag(tag: Tag): Long

    suspend fun deleteTag(tag: Tag): Int

    suspend fun deletePostTagsByPostId(postId: Int)

    suspend fun deletePostTagsByTagId(tagId: Int)

    suspend fun deleteMediasByPostId(postId: Int)

    suspend fun deletePostById(postId: Int)

    /**
     * Takes each column value as its own argument, while insertPost takes a whole Post.
     */
    suspend fun updatePost(
        postId: Int, mood: Int, moodIconSet: Int, title: String, content: String, postDate: Long,
        editDate: Long, font: String, fontSize: Float, textColor: Int
    ): Int

    suspend fun renameTag(tagId: Int, tagName: String): Int

    fun pagedLatestPosts(): PagingSource<Int, FullPost>

    fun observePostById(postId: Int): LiveData<FullPost>

    /**
     * The result is nullable here, unlike observePostById, whose LiveData element type is a
     * non-null FullPost.
     */
    suspend fun getPostById(postId: Int): FullPost?

    suspend fun getAllTags(): List<Tag>

    fun observePostIds(): LiveData<List<Int>>

    suspend fun getPostsByIds(postIds: List<Int>): List<FullPost>

    suspend fun getPostsBetweenDates(startDate: Long, endDate: Long): List<FullPost>

    fun pagedPostsBetweenDates(startDate: Long, endDate: Long): PagingSource<Int, FullPost>

    fun pagedFullPostsByIds(ids: List<Int>): PagingSource<Int, FullPost>

    fun searchPostsPaged(keyword: String): PagingSource<Int, FullPost>

    fun pagedMediasByType(): PagingSource<Int, PostMedia>

    /**
     * getAllMedias, countPosts, getDayData and queryCount are not suspend functions, so each one
     * blocks the calling thread until its result is back.
     */
    fun getAllMedias(): List<PostMedia>

    fun countPosts(): Int

    fun getDayData(startDate: Long, endDate: Long): DayData

    /**
     * Takes a query built at run time instead of a fixed one.
     */
    fun queryCount(q: SupportSQLiteQuery): Int

    suspend fun findPostTagsByTagIds(tagIds: List<Int>, size: Int): List<PostTag>

    suspend fun countTagsByName(tagName: String): Long
}

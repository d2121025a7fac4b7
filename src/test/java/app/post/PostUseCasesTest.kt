package app.post

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.affirmations.data.PostRepository
import app.data.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.zalrenor.app.data.local.room.UTRoomDatabase
import net.zalrenor.app.domain.models.FullPost
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.Tag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = UTRoomDatabase.build(context)
    private val repository = PostRepository(DatabaseProvider(context), database)

    @After
    fun close() = database.close()

    private fun post(title: String, content: String, tags: List<Int>, vararg photos: String) = CreatePostUseCase.Params(
        3, 1, title, content, 1_000L, 1_000L, photos.map { PostMedia(0, 0, 0, it) }.toSet(), "caveat", 16f, -1, tags
    )

    private suspend fun tag(name: String) = repository.insertTagReturnId(Tag(0, name)).toInt()

    /** The items a paged result shows once it has loaded. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loaded(flow: Flow<*>): List<FullPost> {
        val presenter = object : PagingDataPresenter<FullPost>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<FullPost>) {}
        }
        return withContext(Dispatchers.Default) {
            val job = launch { presenter.collectFrom(flow.first() as PagingData<FullPost>) }
            repeat(50) { if (presenter.size == 0) delay(100) }
            delay(200)
            job.cancel()
            presenter.snapshot().items
        }
    }

    @Test
    fun aPostIsCreatedReadUpdatedAndDeletedWithItsPhotosAndTags() = runBlocking {
        val trip = tag("trip")
        val family = tag("family")
        val id = CreatePostUseCase(repository).doWork(post("Lake", "Swim", listOf(trip, family), "JPG_1.jpg", "JPG_2.jpg")).data!!.toInt()

        val created = GetPostUseCase(repository).doWork(GetPostUseCase.Params(id)).data!!
        assertEquals("Lake", created.postContent.title)
        assertEquals(setOf("JPG_1.jpg", "JPG_2.jpg"), created.postMedias.map { it.mediaName }.toSet())
        assertEquals(setOf("trip", "family"), created.postTags.map { it.tagName }.toSet())

        UpdatePostUseCase2(repository).doWork(
            UpdatePostUseCase2.UpdatePostParams(id, 5, 1, "Lake at night", "Stars", 1_000L,
                setOf(PostMedia(0, 0, 0, "JPG_3.jpg")), "caveat", 18f, -1, listOf(family))
        )
        val updated = GetPostUseCase(repository).doWork(GetPostUseCase.Params(id)).data!!
        assertEquals("Lake at night", updated.postContent.title)
        assertEquals(5, updated.postContent.mood)
        assertEquals(listOf("JPG_3.jpg"), updated.postMedias.map { it.mediaName })
        assertEquals(listOf("family"), updated.postTags.map { it.tagName })

        assertTrue(DeletePostUseCase(repository).doWork(DeletePostUseCase.Params(id)).data!!)
        assertTrue(GetPostUseCase(repository).doWork(GetPostUseCase.Params(id)).error is domain.usecase.Failure)
        assertEquals(0, withContext(Dispatchers.IO) { database.postDao().getAllMedias() }.size)
        assertEquals(0, repository.getPostTags(listOf(family)).size)
    }

    @Test
    fun postsAreFoundByTextAndByAllOfTheirTags() = runBlocking {
        val trip = tag("trip")
        val family = tag("family")
        CreatePostUseCase(repository).doWork(post("Lake", "A swim with the kids", listOf(trip, family)))
        CreatePostUseCase(repository).doWork(post("Office", "Meeting", listOf(trip)))
        CreatePostUseCase(repository).doWork(post("Home", "Kids asleep", emptyList()))

        val byText = SearchPostsUseCase(repository).doWork(SearchPostsUseCase.SearchParams("kids")).data!!
        assertEquals(setOf("Lake", "Home"), loaded(byText).map { it.postContent.title }.toSet())

        val byBothTags = SearchPostsByTagsUseCase(repository).doWork(SearchPostsByTagsUseCase.SearchPostsByTagsParams(listOf(trip, family))).data!!
        assertEquals(listOf("Lake"), loaded(byBothTags).map { it.postContent.title })
        val byOneTag = SearchPostsByTagsUseCase(repository).doWork(SearchPostsByTagsUseCase.SearchPostsByTagsParams(listOf(trip))).data!!
        assertEquals(setOf("Lake", "Office"), loaded(byOneTag).map { it.postContent.title }.toSet())
    }
}

/*
 * Runs the tag use cases against a Room database built on the Robolectric application, covering
 * adding, refusing taken names, renaming, listing and deleting. Each use case wraps the one shared
 * repository and returns a result whose data or error the test reads.
 */
package tag

import app.affirmations.data.PostRepository
import app.data.DatabaseProvider
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.local.room.UTRoomDatabase
import net.zalrenor.app.domain.models.PostTag
import net.zalrenor.app.domain.models.Tag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TagUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test method gets its own instance and so a fresh database, closed again after the test.
     */
    private val database = UTRoomDatabase.build(context)
    private val repository = PostRepository(DatabaseProvider(context), database)

    @After
    fun close() = database.close()

    @Test
    fun aTakenNameIsRefusedAndRenameAndDeleteWork() = runBlocking {
        val work = AddTagUseCase(repository).doWork(AddTagUseCase.Params("work")).data!!
        val home = AddTagUseCase(repository).doWork(AddTagUseCase.Params("home")).data!!
        // The test expects " work " to clash with "work", so the taken-name check must compare
        // names after trimming.
        assertEquals("Tag exist", AddTagUseCase(repository).doWork(AddTagUseCase.Params(" work ")).error!!.message)
        assertEquals("Tag exist", UpdateTagUseCase(repository).doWork(UpdateTagUseCase.Params(Tag(home.tagId, "work"))).error!!.message)

        UpdateTagUseCase(repository).doWork(UpdateTagUseCase.Params(Tag(home.tagId, "house")))
        // Compared as a set because the listing order is not asserted.
        assertEquals(setOf("work", "house"), GetTagsUseCase(repository).doWork(null).data!!.map { it.tagName }.toSet())

        // Links post 7 to the work tag straight through the DAO, so the delete has a post-tag row
        // to remove; the last assert checks that row is gone.
        database.postDao().insertPostTags(listOf(PostTag(7, work.tagId)))
        val deleted = DeleteTagUseCase(repository).doWork(DeleteTagUseCase.Params(work))
        assertNull(deleted.error)
        assertEquals(listOf("house"), GetTagsUseCase(repository).doWork(null).data!!.map { it.tagName })
        assertEquals(0, repository.getPostTags(listOf(work.tagId)).size)
    }
}

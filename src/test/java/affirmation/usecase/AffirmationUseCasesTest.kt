package affirmation.usecase

import app.affirmations.data.AffirmationRepositoryImpl
import app.data.DatabaseProvider
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.local.room.UTRoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AffirmationUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = UTRoomDatabase.build(context)
    private val repository = AffirmationRepositoryImpl(DatabaseProvider(context), database)

    @After
    fun close() = database.close()

    private suspend fun showing() = GetAllShowingAffirmationsUseCase(repository).doWork(null).data!!.map { it.text }

    @Test
    fun affirmationsAreAddedHiddenAndDeleted() = runBlocking {
        AddAffirmationUseCase(repository).doWork(AddAffirmationUseCase.Params("I am calm"))
        AddAffirmationUseCase(repository).doWork(AddAffirmationUseCase.Params("I am kind"))
        assertEquals(listOf("I am calm", "I am kind"), showing())

        val (calm, kind) = repository.getAffirmations()
        UpdateAffirmationUseCase(repository).doWork(UpdateAffirmationUseCase.Params(calm.copy(show = false)))
        assertEquals(listOf("I am kind"), showing())

        DeleteAffirmationUseCase(repository).doWork(DeleteAffirmationUseCase.Params(kind))
        assertEquals(emptyList<String>(), showing())
        UpdateAffirmationUseCase(repository).doWork(UpdateAffirmationUseCase.Params(calm))
        assertEquals(listOf("I am calm"), showing())
    }
}

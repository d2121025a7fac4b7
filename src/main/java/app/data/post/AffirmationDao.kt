package app.data.post

import androidx.lifecycle.LiveData
import net.zalrenor.app.domain.models.Affirmation

/** The Room DAO of the Affirmations table; AffirmationDaoImpl holds its SQL. */
interface AffirmationDao {
    suspend fun getAffirmations(): List<Affirmation>

    fun getAffirmationsLive(): LiveData<List<Affirmation>>

    suspend fun insertAffirmationReturnId(affirmation: Affirmation): Long

    suspend fun updateAffirmation(affirmation: Affirmation): Int

    suspend fun deleteAffirmation(affirmation: Affirmation): Int
}

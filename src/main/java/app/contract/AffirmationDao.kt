package app.contract

import androidx.lifecycle.LiveData

import net.zalrenor.app.domain.models.Affirmation

/**
 * The suspend functions deliver their result when the database has answered; getAffirmationsLive
 * returns LiveData instead.
 */
interface AffirmationDao {
   suspend fun getAffirmations(): List<Affirmation>

   fun getAffirmationsLive(): LiveData<List<Affirmation>>

   suspend fun updateAffirmation(affirmation: Affirmation): Int

   suspend fun insertAffirmationReturnId(affirmation: Affirmation): Long

   suspend fun deleteAffirmation(affirmation: Affirmation): Int
}

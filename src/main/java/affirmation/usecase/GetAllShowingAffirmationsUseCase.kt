/*
 * Fetches affirmations from the AffirmationDao and wraps the list in a Result; the params argument
 * is never read, so callers may pass null.
 */
package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class GetAllShowingAffirmationsUseCase(private val affirmationRepository: AffirmationDao): UseCase<List<Affirmation>?, Any?>() {
    override suspend fun doWork(params: Any?): domain.usecase.Result<List<Affirmation>?> {
        return try {
            // No filtering happens here.
            Result(data = affirmationRepository.getAffirmations())

        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }
}

/*
 * Deletes one affirmation by passing the model from Params straight to the AffirmationDao, and
 * wraps the outcome in a Result of Boolean.
 */
package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class DeleteAffirmationUseCase(private val affirmationRepository: AffirmationDao): UseCase<Boolean, DeleteAffirmationUseCase.Params>() {
    /**
     * Only UseCaseException is caught. Success is reported whenever the call returns.
     */
    override suspend fun doWork(params: Params): domain.usecase.Result<Boolean> {
        return try {
            affirmationRepository.deleteAffirmation(affirmation = params.affirmation)

            Result(data = true)

        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }

    /**
     * The full Affirmation is passed, not an id, so callers must already hold the model they want
     * removed.
     */
    data class Params(val affirmation: Affirmation)
}

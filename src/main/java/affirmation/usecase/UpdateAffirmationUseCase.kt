/*
 * Saves changes to an existing affirmation by passing the edited model from Params to the
 * AffirmationDao, reporting the outcome as a Result of Boolean.
 */
package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class UpdateAffirmationUseCase(private val affirmationRepository: AffirmationDao): UseCase<Boolean, UpdateAffirmationUseCase.Params>() {
    /**
     * Only UseCaseException is caught. Any normal return is reported as true.
     */
    override suspend fun doWork(params: Params): domain.usecase.Result<Boolean> {
        return try {
            affirmationRepository.updateAffirmation(affirmation = params.affirmation)

            Result(data = true)

        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }

    /**
     * Holds the whole edited model, which is passed on to the DAO as given.
     */
    data class Params(val affirmation: Affirmation)
}

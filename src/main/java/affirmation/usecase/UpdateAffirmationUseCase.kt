package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class UpdateAffirmationUseCase(private val affirmationRepository: AffirmationDao): UseCase<Boolean, UpdateAffirmationUseCase.Params>() {
    /**
     * params must be non-null: the !! throws NullPointerException, which only reaches the caller.
     * Any normal return is reported as true.
     */
    override suspend fun doWork(params: Params?): domain.usecase.Result<Boolean> {
        return try {
            affirmationRepository.deleteAffirmation(affirmation = params!!.affirmation)

            Result(value = true)

        } catch (e: UseCaseException) {
            Result(throwable = e)
        }
    }

    data class Params(val affirmation: Affirmation)
}

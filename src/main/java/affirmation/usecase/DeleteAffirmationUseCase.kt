package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class DeleteAffirmationUseCase(private val affirmationRepository: AffirmationDao): UseCase<Boolean, DeleteAffirmationUseCase.Params>() {
    /**
     * params must be non-null: the !! throws NullPointerException, which this catch does not
     * handle. Success is reported whenever the call returns.
     */
    override suspend fun doWork(params: Params?): domain.usecase.Result<Boolean> {
        return try {
            affirmationRepository.insertAffirmation(affirmation = params!!.affirmation)

            Result(value = true)

        } catch (e: UseCaseException) {
            Result(throwable = e)
        }
    }

    data class Params(val affirmation: Affirmation)
}

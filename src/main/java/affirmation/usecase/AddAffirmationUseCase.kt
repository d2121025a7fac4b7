package affirmation.usecase

import app.contract.AffirmationDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import net.zalrenor.app.domain.models.Affirmation

class AddAffirmationUseCase(private val affirmationRepository: AffirmationDao): UseCase<Boolean, AddAffirmationUseCase.Params>() {
    override suspend fun doWork(params: Params): domain.usecase.Result<Boolean> {
        // Only UseCaseException becomes a failed Result; any other exception propagates to the
        // caller. The returned id is discarded.
        return try {
            affirmationRepository.insertAffirmationReturnId(Affirmation(0, true, params.text))

            Result(data = true)

        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }

    data class Params(val text: String)
}

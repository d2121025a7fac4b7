/*
 * doWork ignores params and returns what PostDao.getAllMediaLive gives, wrapped as the Result's
 * data.
 */
package media.usecase

import androidx.paging.PagingData
import app.contract.PostDao
import domain.usecase.Result
import domain.usecase.UseCase
import domain.usecase.UseCaseException
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.domain.models.PostMedia

/** The media screen's listing: the photos of all posts, paged. */
class GetMediaListingUseCase(
    private val postRepository: PostDao
) : UseCase<Flow<PagingData<PostMedia>>, Any?>() {

    override suspend fun doWork(params: Any?): Result<Flow<PagingData<PostMedia>>> {
        return try {
            Result(data = postRepository.getAllMediaLive())
        } catch (e: UseCaseException) {
            Result(error = e)
        }
    }
}

/*
 * Returns the repository's live Flow of posts between two times, wrapped in a Result.
 * TimeRangeParams carries the two bounds into doWork, which passes them straight to getPostsLive.
 */
package app.post;

import app.contract.PostDao;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class GetPostsInRangeUseCase extends UseCase<Flow, GetPostsInRangeUseCase.TimeRangeParams> {
    public final PostDao postRepository;

    /**
     * Holds the bounds exactly as given; nothing checks that startTime is not after endTime.
     */
    public static final class TimeRangeParams {
        public final long startTime;
        public final long endTime;

        public TimeRangeParams(long startTime, long endTime) {
            super();
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    public GetPostsInRangeUseCase(PostDao postRepository) {
        super();
        this.postRepository = postRepository;
    }

    /**
     * params must not be null: its fields are read without a check, and the resulting
     * NullPointerException is not a UseCaseException, so it escapes the catch.
     */
    @Override
    public Object doWork(TimeRangeParams params, Continuation<? super Result<Flow>> continuation) {
        Result<Flow> result;
        try {
            if (false) {
                throw (UseCaseException) null;  // 使下面的 catch 子句可以编译
            }
            // How the bounds are treated, inclusive or exclusive, is decided by getPostsLive, not
            // here.
            Flow mediaItem = postRepository.getPostsLive(params.startTime, params.endTime);
            result = new Result<>(mediaItem, null, 2);
        } catch (UseCaseException e) {
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}

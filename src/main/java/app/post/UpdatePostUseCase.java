/*
 * Writes a post's title, content and date through the repository's updateTagEntry, and reports
 * success as a Boolean inside a Result. UpdatePostParams bundles the three values that doWork
 * passes on in the same order.
 */
package app.post;

import app.contract.PostDao;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import kotlin.coroutines.Continuation;

public final class UpdatePostUseCase extends UseCase<Boolean, UpdatePostUseCase.UpdatePostParams> {
    public final PostDao postRepository;
    
    public static final class UpdatePostParams {
        public final String title;
        public final String content;
        /**
         * Passed through unchanged, so 0 is not treated specially here, unlike the date check in
         * CreatePostUseCase2.
         */
        public final long postDate;

        public UpdatePostParams(String title, String content, long postDate) {
            super();
            this.title = title;
            this.content = content;
            this.postDate = postDate;
        }
    }

    public UpdatePostUseCase(PostDao postRepository) {
        super();
        this.postRepository = postRepository;
    }

    @Override
    public Object doWork(UpdatePostParams params, Continuation<? super Result<Boolean>> continuation) {
        Result<Boolean> result;
        try {
            if (false) {
                throw (UseCaseException) null;  // 使下面的 catch 子句可以编译
            }
            // Any return value of updateTagEntry is discarded; success means only that the call
            // returned without a UseCaseException.
            postRepository.updateTagEntry(params.title, params.content, params.postDate);
            // 返回 true 表示成功
            result = new Result<>(Boolean.TRUE, null, 2);
        } catch (UseCaseException e) {
            // On a UseCaseException the Result carries the error and a null value, not
            // Boolean.FALSE.
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}

/*
 * Hands back the repository's live Flow of all posts as the result of a use case. The params
 * argument is ignored, and the Flow is returned inside a Result without being collected.
 */
package app.post;

import app.contract.PostDao;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class GetLatestPostUseCase extends UseCase<Flow, Object> {
    public final PostDao postRepository;

    public GetLatestPostUseCase(PostDao postRepository) {
        super();
        this.postRepository = postRepository;
    }

    @Override
    public Object doWork(Object params, Continuation<? super Result<Flow>> continuation) {
        Result<Flow> result;
        try {
            if (false) {
                throw (UseCaseException) null;  // 使下面的 catch 子句可以编译
            }
            Flow mediaItem = postRepository.getAllPostsLive();  // 加载所有条目
            result = new Result<>(mediaItem, null, 2);
        } catch (UseCaseException e) {
            // A UseCaseException from getAllPostsLive becomes the Result's error, with no value.
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}

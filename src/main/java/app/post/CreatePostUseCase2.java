/*
 * Builds a new FullPost prefilled from the repository's mood summary. A fresh instance takes its
 * title and content from the summary triple, and takes its date only when the summary date is
 * nonzero. The post is then returned inside a Result. The params argument is ignored.
 */
package app.post;

import app.contract.PostDao;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import net.zalrenor.app.domain.models.FullPost;

import kotlin.coroutines.Continuation;

public final class CreatePostUseCase2 extends UseCase<FullPost, Object> {
    public final PostDao postRepository;

    public CreatePostUseCase2(PostDao postRepository) {
        super();
        this.postRepository = postRepository;
    }
    
    /** 新建一个 FullPost，并用仓库返回的标题、内容和日期填充 */
    @Override
    public Object doWork(Object params, Continuation<? super Result<FullPost>> continuation) {
        Result<FullPost> result;
        try {
            if (false) {
                throw (UseCaseException) null;  // 使下面的 catch 子句可以编译
            }
            var newPost = FullPost.Companion.newInstance();  // 创建一个全新的 FullPost
            // The triple is untyped, so the casts below fail with ClassCastException if the
            // repository returns other types, and that exception is not caught here.
            kotlin.Triple someData = postRepository.getMoodSummary();  // 依次为标题、内容、日期
            newPost.getPostContent().setTitle((String) someData.getFirst());
            newPost.getPostContent().setContent((String) someData.getSecond());
            // For example, a third element of 0 keeps the date newInstance set, while a value of 5
            // becomes the post date.
            if (((Number) someData.getThird()).longValue() != 0L) {  // 日期为 0 时保留默认日期
                newPost.getPostContent().setPostDate(((Number) someData.getThird()).longValue());
            }
            // The continuation is never used; the Result is returned directly without suspending.
            result = new Result<>(newPost, null, 2);
        } catch (UseCaseException e) {
            // Only UseCaseException is caught; it becomes the Result's error, with a null value.
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}

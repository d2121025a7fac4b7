/*
 * Runs a keyword search through the repository and returns the resulting Flow inside a Result.
 * SearchParams carries the single keyword into doWork.
 */
package app.post;

import app.contract.PostDao;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SearchPostsUseCase extends UseCase<Flow, SearchPostsUseCase.SearchParams> {
    public final PostDao postRepository;

    public static final class SearchParams {
        public final String keyword;

        public SearchParams(String keyword) {
            super();
            this.keyword = keyword;
        }
    }

    public SearchPostsUseCase(PostDao postRepository) {
        super();
        this.postRepository = postRepository;
    }

    /**
     * A null params throws NullPointerException, which the UseCaseException catch below does not
     * handle.
     */
    @Override
    public Object doWork(SearchParams params, Continuation<? super Result<Flow>> continuation) {
        Result<Flow> result;
        try {
            if (false) {
                throw (UseCaseException) null;  // 使下面的 catch 子句可以编译
            }
            // The keyword is forwarded unchanged, so null or empty keywords reach searchPosts.
            var searchResults = postRepository.searchPosts(params.keyword);
            result = new Result<>(searchResults, null, 2);
        } catch (UseCaseException e) {
            // Only UseCaseException is turned into a failed Result.
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}

/*
 * Exposes paged search results as LiveData that follows the query: each value set on query is
 * mapped by SearchResultsMapper into a new paging Flow, which replaces the previous one in
 * results.
 */
package net.zalrenor.app.presentation.postSearching;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import app.glide.StatusViewModel;

import callback.SearchResultsMapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.flow.Flow;

import androidx.paging.PagingData;

import app.di2.Navigator;

import net.zalrenor.app.domain.models.FullPost;

import app.post.SearchPostsUseCase;

public final class SearchViewModel extends StatusViewModel {

  public final Navigator navigator;
  public final SearchPostsUseCase repository;
  public final FirebaseAnalytics analytics;
  public final MutableLiveData<String> query;
  public LiveData<Flow<PagingData<FullPost>>> results;

  public SearchViewModel(
      Navigator navigator,
      SearchPostsUseCase repository,
      FirebaseAnalytics firebaseAnalytics
  ) {
    super();
    this.navigator = navigator;
    this.repository = repository;
    this.analytics = firebaseAnalytics;
    this.query = new MutableLiveData<>();
    // switchMap calls the mapper only while results is observed and only after query first gets a
    // value, because query starts with none.
    this.results = Transformations.switchMap(this.query, new SearchResultsMapper(this));
  }
}

package net.zalrenor.app.presentation.postTags;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;

import app.glide.StatusViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.di2.Navigator;

import net.zalrenor.app.domain.models.FullPost;

import app.post.SearchPostsByTagsUseCase;

import app.ui.backup.RemoteConfigCallback;

public final class TagViewModel extends StatusViewModel {

  public final Navigator navigator;
  public final FirebaseAnalytics analytics;
  public final SearchPostsByTagsUseCase tagRepository;
  public final MutableLiveData<List<Integer>> selectedTagIds;
  public LiveData<Flow<PagingData<FullPost>>> searchResults;

  public TagViewModel(
      Navigator navigator,
      FirebaseAnalytics firebaseAnalytics,
      SearchPostsByTagsUseCase searchPostUseCase
  ){
    super();
    this.navigator = navigator;
    this.analytics = firebaseAnalytics;
    this.tagRepository = searchPostUseCase;
    this.selectedTagIds = new MutableLiveData<>();
    // searchResults is built from selectedTagIds, so selectedTagIds must be assigned before this line.
    this.searchResults = Transformations.switchMap(
        selectedTagIds,
        new RemoteConfigCallback(this, 3)
    );
  }

  /**
   * Records the search_tag event, then publishes the list to selectedTagIds, from which
   * searchResults is derived. Null, empty and repeated lists are passed on unchecked.
   */
  public final void searchByTags(List<Integer> tags) {
    analytics.logEvent("search_tag", null);
    this.selectedTagIds.setValue(tags);
  }

}

package net.zalrenor.app.presentation.postTags;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.h0_2;

import app.glide.StatusViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.MediaItem;

import java.util.List;

import l1.f1_2;

import app.di2.Navigator;

import net.zalrenor.app.domain.models.FullPost;

import app.post.SearchPostsByTagsUseCase;

import app.ui.backup.RemoteConfigCallback;

public final class TagViewModel extends StatusViewModel {

  public final Navigator navigator;
  public final FirebaseAnalytics analytics;
  public final SearchPostsByTagsUseCase tagRepository;
  public final h0_2<List<Integer>> selectedTags;
  public LiveData<MediaItem<f1_2<FullPost>>> searchResults;

  public TagViewModel(
      Navigator navigator,
      FirebaseAnalytics firebaseAnalytics,
      SearchPostsByTagsUseCase searchPostUseCase
  ){
    super();
    this.navigator = navigator;
    this.analytics = firebaseAnalytics;
    this.tagRepository = searchPostUseCase;
    this.selectedTags = new h0_2<>();
    // searchResults is built from selectedTags, so selectedTags must be assigned before this line.
    this.searchResults = Transformations.a(
        selectedTags,
        new RemoteConfigCallback(this, 3)
    );
  }

  /**
   * Records the search_tag event, then publishes the list to selectedTags, from which
   * searchResults is derived. Null, empty and repeated lists are passed on unchecked.
   */
  public final void searchByTags(List<Integer> tags) {
    analytics.a("search_tag", null);
    this.selectedTags.l(tags);
  }

}

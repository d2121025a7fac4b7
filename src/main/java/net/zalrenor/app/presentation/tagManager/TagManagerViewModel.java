/*
 * Holds the navigator, analytics and the add, update and delete tag use cases passed to the
 * constructor, and adds no methods.
 */
package net.zalrenor.app.presentation.tagManager;

import app.glide.StatusViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di2.Navigator;

public final class TagManagerViewModel extends StatusViewModel {
  public final Navigator navigator;
  public final FirebaseAnalytics analytics;
  /**
   * The field names don't match the types: tagLocalSource holds the add use case, tagRemoteSource
   * the update one and tagSyncer the delete one.
   */
  public final tag.AddTagUseCase tagLocalSource;

  public final tag.UpdateTagUseCase tagRemoteSource;

  public final tag.DeleteTagUseCase tagSyncer;

  public TagManagerViewModel(
      Navigator navigator,
      FirebaseAnalytics firebaseAnalytics,
      tag.AddTagUseCase addTagUseCase,
      tag.UpdateTagUseCase updateTagUseCase,
      tag.DeleteTagUseCase deleteTagUseCase
  ) {
    super();
    this.navigator = navigator;
    this.analytics = firebaseAnalytics;
    this.tagLocalSource = addTagUseCase;
    this.tagRemoteSource = updateTagUseCase;
    this.tagSyncer = deleteTagUseCase;
  }


}

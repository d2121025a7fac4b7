package net.zalrenor.app.presentation.postExport;

import android.content.Context;

import app.glide.StatusViewModel;

import app.di2.Navigator;

import app.post.LoadPostsByDateAndTagsUseCase;

/**
 * Holds only what the export screen needs. All three fields are set once in the constructor and
 * never change afterwards.
 */
public final class PostExportViewModel extends StatusViewModel {

  public final Context context;
  public final Navigator navigator;
  public final LoadPostsByDateAndTagsUseCase
      dependency;

  public PostExportViewModel(
      Context context,
      Navigator navigator,
      LoadPostsByDateAndTagsUseCase dependency
  ) {
    this.context = context;
    this.navigator = navigator;
    this.dependency = dependency;
  }

}

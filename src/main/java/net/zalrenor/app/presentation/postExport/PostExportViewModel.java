/*
 * Builds a plain-text export of posts and writes it to a content Uri. The load use case runs
 * inside a blocking coroutine, each returned post is turned into a block of text, and the whole
 * text goes out through the content resolver. The result is reported by posting a string to
 * mutableMessage, which is inherited from StatusViewModel.
 */
package net.zalrenor.app.presentation.postExport;

import android.content.Context;
import android.net.Uri;

import app.glide.StatusViewModel;

import app.di2.Navigator;

import app.post.LoadPostsByDateAndTagsUseCase;
import app.util.AppUtils;

import domain.usecase.Result;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;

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

  /**
   * Writes the posts dated after fromDate up to toDate, with all of tagIds (any post when tagIds is
   * empty), as UTF-8 text to uri: date, title, text and tags of each, a blank line between them.
   * Blocking; the message tells how it went.
   */
  public final void export(long fromDate, long toDate, List<Integer> tagIds, Uri uri) throws InterruptedException {
    LoadPostsByDateAndTagsUseCase.Params params = new LoadPostsByDateAndTagsUseCase.Params(fromDate, toDate, tagIds);
    // runBlocking with EmptyCoroutineContext runs the suspending doWork on the calling thread and
    // waits for it, so export returns only after loading and writing have both finished.
    Result<List<FullPost>> result = (Result<List<FullPost>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> ((domain.usecase.UseCase) dependency).doWork(params, continuation));
    // Null data is the only failure checked here. An empty list goes on, writes an empty file and
    // is reported with a count of 0.
    if (result.getData() == null) {
      // postValue, unlike setValue, may be called off the main thread; the value reaches observers
      // later on the main thread.
      mutableMessage.postValue(context.getString(R.string.export_failed));
      return;
    }
    StringBuilder text = new StringBuilder();
    for (FullPost post : result.getData()) {
      text.append(AppUtils.formatDateTime(post.getPostContent().getPostDate())).append('\n');
      text.append(post.getPostContent().getTitle()).append('\n');
      text.append(post.getPostContent().getContent()).append('\n');
      for (Tag tag : post.getPostTags()) {
        // Each tag is followed by a space, so tags work and home give "#work #home ", and the
        // "\n\n" below ends that line and leaves the blank line.
        text.append('#').append(tag.getTagName()).append(' ');
      }
      text.append("\n\n");
    }
    // try-with-resources closes the stream even when write throws. Any exception, including the
    // one from a null stream, is reported as a failure instead of propagating.
    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
      out.write(text.toString().getBytes(StandardCharsets.UTF_8));
      mutableMessage.postValue(context.getString(R.string.export_done, result.getData().size()));
    } catch (Exception e) {
      mutableMessage.postValue(context.getString(R.string.export_failed));
    }
  }
}

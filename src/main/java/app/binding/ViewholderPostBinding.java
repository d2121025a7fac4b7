/*
 * Gathers the views of one post card into final fields, so a post list can fill the card without
 * further lookups. getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

/** Binds one post card (viewholder_post); PostListAdapter looks the views up and builds it. */
public final class ViewholderPostBinding implements ItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMood;

  @NonNull
  public final CardView laItemRoot;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAllPosts;

  /**
   * There are eleven positional arguments, six of them TextViews in a row. Swapping, for example,
   * tvDay and tvMonth compiles but shows each value in the other's place.
   */
  public ViewholderPostBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivMood, @NonNull CardView laItemRoot, @NonNull LinearLayout laRoot,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvViewAllPosts) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMood = ivMood;
    this.laItemRoot = laItemRoot;
    this.laRoot = laRoot;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewAllPosts = tvViewAllPosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot hands out rootView, not laRoot (also a LinearLayout) or the CardView laItemRoot.
    return rootView;
  }
}

/*
 * Holds the views of the tag screen in final fields, so callers reach each one directly, and hands
 * root back through getRoot as the ItemBinding root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import app.view.ItemBinding;

/** Views of tag_fragment, looked up by TagFragment. */
public final class TagFragmentBinding implements ItemBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTagManager;

  @NonNull
  public final LinearLayoutCompat laContainer;

  @NonNull
  public final FlexboxLayout laTags;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatAutoCompleteTextView tvTagInput;

  /**
   * Arguments are matched by position only. root and laContainer are both LinearLayoutCompat, so
   * swapping them still compiles, but getRoot would then return the inner container instead of the
   * outer view.
   */
  public TagFragmentBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTagManager, @NonNull LinearLayoutCompat laContainer,
      @NonNull FlexboxLayout laTags, @NonNull LinearLayout laTop, @NonNull RecyclerView rvPosts,
      @NonNull TextView tvEmpty, @NonNull AppCompatAutoCompleteTextView tvTagInput) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivTagManager = ivTagManager;
    this.laContainer = laContainer;
    this.laTags = laTags;
    this.laTop = laTop;
    this.rvPosts = rvPosts;
    this.tvEmpty = tvEmpty;
    this.tvTagInput = tvTagInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is always the root argument, the first one passed to the constructor.
    return root;
  }
}

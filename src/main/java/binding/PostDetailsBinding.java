/*
 * Holds the views of one post page as typed fields, so callers reach them without lookups. The
 * constructor receives every view already found and stores each unchanged. getRoot returns the
 * NestedScrollView kept in root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.view.ItemBinding;

/** Views of post_details_item_fragment (one post page). */
public final class PostDetailsBinding implements ItemBinding {
  /**
   * This is the view getRoot returns as the binding's root.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * An image carousel view from the whynotimagecarousel library.
   */
  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMood;

  /**
   * laContent and laDateTime are LinearLayoutCompat groups, while laTags and laTop are plain
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayoutCompat laContent;

  @NonNull
  public final LinearLayoutCompat laDateTime;

  @NonNull
  public final LinearLayout laTags;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public PostDetailsBinding(@NonNull NestedScrollView rootView, @NonNull ImageCarousel carousel,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMood,
      @NonNull LinearLayoutCompat laContent, @NonNull LinearLayoutCompat laDateTime,
      @NonNull LinearLayout laTags, @NonNull LinearLayout laTop, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvEdit, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.carousel = carousel;
    this.ivClose = ivClose;
    this.ivMood = ivMood;
    this.laContent = laContent;
    this.laDateTime = laDateTime;
    this.laTags = laTags;
    this.laTop = laTop;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as the root field, the view to attach to a parent.
    return root;
  }
}

/*
 * Tells the paging adapter's diff when two FullPost items are the same post (equal post ID) and
 * when a row must rebind (post ID and edit date both equal).
 */
package app.home;

import androidx.recyclerview.widget.DiffUtil;

import ads.core.le2;

import net.zalrenor.app.domain.models.FullPost;

public final class PostDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    FullPost oldPost = (FullPost) oldItem;
    FullPost newPost = (FullPost) newItem;
    le2.m(oldPost, "oldItem");
    le2.m(newPost, "newItem");
    // Stricter than areItemsTheSame: the same post with a new edit date fails this check.
    return oldPost.getPostContent().getPostId() == newPost.getPostContent().getPostId() && oldPost.getPostContent().getEditDate() == newPost.getPostContent().getEditDate() ? true : false;
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    FullPost oldPost = (FullPost) oldItem;
    FullPost newPost = (FullPost) newItem;
    le2.m(oldPost, "oldItem");
    le2.m(newPost, "newItem");
    // Identity rests on the post ID alone, so a post whose content changes keeps its row and is
    // rebound in place.
    return oldPost.getPostContent().getPostId() == newPost.getPostContent().getPostId() ? true : false;
  }
}

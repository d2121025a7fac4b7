package app.home;

import androidx.recyclerview.widget.n_2;

import ads.core.le2;

import net.zalrenor.app.domain.models.FullPost;

public final class PostDiffCallback extends n_2.e_2 {
  @Override
  public boolean a(Object oldItem, Object newItem) {
    FullPost oldPost = (FullPost) oldItem;
    FullPost newPost = (FullPost) newItem;
    le2.m(oldPost, "oldItem");
    le2.m(newPost, "newItem");
    // Stricter than b: the same post with a new edit date fails this check.
    return oldPost.getPostContent().getPostId() == newPost.getPostContent().getPostId() && oldPost.getPostContent().getEditDate() == newPost.getPostContent().getEditDate() ? true : false;
  }

  @Override
  public boolean b(Object oldItem, Object newItem) {
    FullPost oldPost = (FullPost) oldItem;
    FullPost newPost = (FullPost) newItem;
    le2.m(oldPost, "oldItem");
    le2.m(newPost, "newItem");
    // Only the post id is compared, so edits do not change the result.
    return oldPost.getPostContent().getPostId() == newPost.getPostContent().getPostId() ? true : false;
  }
}

/*
 * Click listener for one post card: it unwraps the FullPost to its Post content and passes that to
 * the holder's handler.
 */
package app.home;

import android.view.View;

import net.zalrenor.app.domain.models.FullPost;

public final class PostClickListener implements View.OnClickListener {
  public final PostViewHolder holder;

  public final FullPost post;

  public PostClickListener(PostViewHolder holder, FullPost post) {
    this.holder = holder;
    this.post = post;
  }

  @Override
  public final void onClick(View view) {
    holder.listener.onPostClick(post.getPostContent());
  }
}

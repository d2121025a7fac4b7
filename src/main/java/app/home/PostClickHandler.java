/*
 * Receives the Post behind a tapped list card, through PostClickListener.
 */
package app.home;

import net.zalrenor.app.domain.models.Post;

public interface PostClickHandler {
  void onPostClick(Post post);
}

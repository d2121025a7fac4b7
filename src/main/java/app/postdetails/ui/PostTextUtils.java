/*
 * Applies a full post's stored text color to a TextView and leaves other styling unchanged.
 */
package app.postdetails.ui;

import android.widget.TextView;

import net.zalrenor.app.domain.models.FullPost;

public final class PostTextUtils {
    public static void applyPostStyle(FullPost post, TextView textView) {
        textView.setTextColor(post.getPostContent().getTextColor());
    }
}

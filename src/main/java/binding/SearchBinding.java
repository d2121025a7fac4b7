/*
 * inflate builds search_fragment and hands the result to bind. bind looks up five child views by
 * id, one after another, and stops at the first that is missing. The constructor only stores the
 * views it is given, and getRoot returns the container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.view.ItemBinding;

import net.zalrenor.undertrees.R;

/** Binds the search screen (search_fragment); the root is the container. */
public final class SearchBinding implements ItemBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SearchView svPost;

  @NonNull
  public final TextView tvEmpty;

  public SearchBinding(@NonNull LinearLayout container, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout laTop, @NonNull RecyclerView rvPosts, @NonNull SearchView svPost,
      @NonNull TextView tvEmpty) {
    this.container = container;
    this.ivClose = ivClose;
    this.laTop = laTop;
    this.rvPosts = rvPosts;
    this.svPost = svPost;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent with attach false, so parent's layout params apply but
    // the view is added only when asked. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View root) {
    // id always holds the id last tried, so the exception below names the missing view. For
    // example, if rvPosts is absent, id is R.id.rvPosts when the chain falls through.
    int id = R.id.ivClose;
    // findChildViewById looks in root's children, not at root itself.
    AppCompatImageView ivClose = ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.laTop;
      LinearLayout laTop = ViewBindings.findChildViewById(root, id);
      if (laTop != null) {
        id = R.id.rvPosts;
        RecyclerView rvPosts = ViewBindings.findChildViewById(root, id);
        if (rvPosts != null) {
          id = R.id.svPost;
          SearchView svPost = ViewBindings.findChildViewById(root, id);
          if (svPost != null) {
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(root, id);
            if (tvEmpty != null) {
              // A root that is not a LinearLayout throws ClassCastException here, after all five
              // views were found.
              return new SearchBinding((LinearLayout) root, ivClose, laTop, rvPosts, svPost, tvEmpty);
            }
          }
        }
      }
    }
    // This line is reached only when a lookup returned null; getResourceName turns that id into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}

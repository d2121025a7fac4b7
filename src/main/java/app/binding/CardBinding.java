/*
 * Binds the premium_fragment layout. inflate creates the view, optionally adds it to the parent
 * and passes it to bind. bind finds each child by id and fills the final fields through the
 * constructor. bind then sets two mutable fields that the constructor has no parameters for, so a
 * binding built with the constructor alone leaves both of them null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

import net.zalrenor.undertrees.R;

public final class CardBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  /** The premium screen's close button and its root (premium_fragment), set by bind. */
  public AppCompatImageView ivClose;

  /**
   * Set by bind to the same object as root, already cast to LinearLayout.
   */
  public LinearLayout laRoot;

  public CardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo, @NonNull LinearLayout merged) {
    this.root = rootView;
    this.card = card;
    this.icon = icon;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each findViewById result is passed on as found, so an id absent from the layout leaves that
    // field null instead of throwing. A view of the wrong type fails here with ClassCastException.
    CardBinding binding = new CardBinding((LinearLayout) rootView, rootView.findViewById(R.id.card),
        rootView.findViewById(R.id.icon), rootView.findViewById(R.id.panelOne),
        rootView.findViewById(R.id.panelTwo), rootView.findViewById(R.id.merged));
    // Assigned after construction because the constructor takes no argument for it.
    binding.ivClose = rootView.findViewById(R.id.ivClose);
    binding.laRoot = (LinearLayout) rootView;
    return binding;
  }
}

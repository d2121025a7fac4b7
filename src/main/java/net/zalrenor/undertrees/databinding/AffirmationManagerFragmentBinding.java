/*
 * Gives the affirmation manager screen field access to its root, the add and close buttons, the
 * list, the empty-state text and the explanation text. inflate builds the layout, and bind gathers
 * the children by id into the constructor.
 */
package net.zalrenor.undertrees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ItemBinding;

import net.zalrenor.undertrees.R;

/** Views of affirmation_manager_fragment (the affirmation manager). */
public final class AffirmationManagerFragmentBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Not looked up separately: the constructor stores the root view here as well, so laRoot and
   * root are the same object.
   */
  @NonNull
  public final RelativeLayout laRoot;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAffirmations;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExplain;

  public AffirmationManagerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAffirmations, @NonNull TextView tvEmpty,
      @NonNull TextView tvExplain) {
    this.root = rootView;
    this.laRoot = rootView;
    this.btnAdd = btnAdd;
    this.ivClose = ivClose;
    this.rvAffirmations = rvAffirmations;
    this.tvEmpty = tvEmpty;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AffirmationManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned and bound, then adds it to parent
    // by hand when asked. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.affirmation_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationManagerFragmentBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout or the cast throws. Ids must follow the constructor's
    // parameter order, since each lookup's type comes from the parameter it fills.
    return new AffirmationManagerFragmentBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.btnAdd), rootView.findViewById(R.id.ivClose),
        rootView.findViewById(R.id.rvAffirmations), rootView.findViewById(R.id.tvEmpty),
        rootView.findViewById(R.id.tvExplain));
  }
}

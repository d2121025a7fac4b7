/*
 * Binds the local backup screen: the close button, the backup and restore texts, and the list of
 * backup items inside its card. bind verifies every required child before constructing, and
 * inflate builds the layout unattached and delegates to bind.
 */
package net.zalrenor.undertrees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.view.ItemBinding;
import net.zalrenor.undertrees.R;

/** Views of local_backup_fragment, bound by LocalBackupFragment. */
public final class LocalBackupFragmentBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvBackupItems;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same object as root; bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final RecyclerView rvBackupItems;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvRestore;

  public LocalBackupFragmentBinding(@NonNull LinearLayout root, @NonNull CardView cvBackupItems, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout laRoot, @NonNull RecyclerView rvBackupItems, @NonNull TextView tvBackup, @NonNull TextView tvRestore) {
    this.root = root;
    this.cvBackupItems = cvBackupItems;
    this.ivClose = ivClose;
    this.laRoot = laRoot;
    this.rvBackupItems = rvBackupItems;
    this.tvBackup = tvBackup;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LocalBackupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout's own root for binding. When the flag is true,
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.local_backup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalBackupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the first absent view in the order
    // cvBackupItems, ivClose, rvBackupItems, tvBackup, tvRestore.
    missingId: {
      id = R.id.cvBackupItems;
      // Searches only the root's descendants and returns null for an id the layout lacks.
      CardView cvBackupItems = ViewBindings.findChildViewById(rootView, id);
      if (cvBackupItems == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvBackupItems;
      RecyclerView rvBackupItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBackupItems == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Reached once all five views are found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LocalBackupFragmentBinding((LinearLayout) rootView, cvBackupItems, ivClose, (LinearLayout) rootView, rvBackupItems, tvBackup, tvRestore);
    }
    // The resource name, in package:type/entry form, makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

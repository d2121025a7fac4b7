/*
 * Binds the backup screen's views: the close button, the laLogin and laLoggedIn panels, the email
 * and login texts, the backup text, and the list of backup items inside its card. inflate creates
 * the layout unattached and passes it to bind. bind checks each required child before building the
 * instance, so a layout lacking one fails at binding time, not when the view is first used.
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

/** Views of drive_backup_fragment, bound by DriveBackupFragment. */
public final class DriveBackupFragmentBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvBackupItems;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laLoggedIn;

  @NonNull
  public final LinearLayout laLogin;

  /**
   * Not a separate child: bind passes the root view for both root and laRoot.
   */
  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final RecyclerView rvBackupItems;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  public DriveBackupFragmentBinding(@NonNull LinearLayout root, @NonNull CardView cvBackupItems, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout laLoggedIn, @NonNull LinearLayout laLogin, @NonNull LinearLayout laRoot, @NonNull RecyclerView rvBackupItems, @NonNull TextView tvBackup, @NonNull TextView tvEmail, @NonNull TextView tvLogin) {
    this.root = root;
    this.cvBackupItems = cvBackupItems;
    this.ivClose = ivClose;
    this.laLoggedIn = laLoggedIn;
    this.laLogin = laLogin;
    this.laRoot = laRoot;
    this.rvBackupItems = rvBackupItems;
    this.tvBackup = tvBackup;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DriveBackupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's root rather than parent,
    // which bind needs. A true flag requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.drive_backup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveBackupFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view in
    // check order. For example, with tvEmail and tvLogin both absent, the message names tvEmail.
    int id;
    missingId: {
      id = R.id.cvBackupItems;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; every null breaks out of the labelled block.
      CardView cvBackupItems = ViewBindings.findChildViewById(rootView, id);
      if (cvBackupItems == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.laLoggedIn;
      LinearLayout laLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (laLoggedIn == null) {
        break missingId;
      }

      id = R.id.laLogin;
      LinearLayout laLogin = ViewBindings.findChildViewById(rootView, id);
      if (laLogin == null) {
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout, and it fills
      // both the root and laRoot parameters.
      return new DriveBackupFragmentBinding((LinearLayout) rootView, cvBackupItems, ivClose, laLoggedIn, laLogin, (LinearLayout) rootView, rvBackupItems, tvBackup, tvEmail, tvLogin);
    }
    // getResourceName gives the id in package:type/entry form, for example
    // net.zalrenor.undertrees:id/tvEmail, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated backup row layout and its three child views in one object with final, typed
 * fields. The static inflate method builds it in three steps. It inflates the layout and
 * optionally adds it to the parent. It then looks up each child by id. It either returns a
 * complete binding or throws an exception that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ads.core.CommonHelpers;

import app.view.ItemBinding;

import net.zalrenor.undertrees.R;

public final class BackupItemBinding implements ItemBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView restoreText;

  public BackupItemBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText, @NonNull TextView restoreText) {
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
    this.restoreText = restoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout
    // parameters, while the attach decision is left to the flag below.
    View root = inflater.inflate(R.layout.viewholder_backup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Leaves the block with the id of the first child view that was not found.
    missingId: {
      id = R.id.tvDelete;
      // Whatever its id name, this lookup must yield an AppCompatImageView; a null result from the
      // helper counts as missing.
      AppCompatImageView icon = (AppCompatImageView) CommonHelpers.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) CommonHelpers.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView restoreText = (TextView) CommonHelpers.findChildViewById(root, id);
      if (restoreText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast requires the layout's top view
      // to be a LinearLayoutCompat.
      return new BackupItemBinding((LinearLayoutCompat) root, icon, nameText, restoreText);
    }
    // Example: if tvName is absent, id still holds R.id.tvName at the break, so the exception
    // message carries that resource's full name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

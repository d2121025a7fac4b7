/*
 * Shared click listener whose action is chosen by kind. Kind 0 dismisses an AlertDialog target and
 * then invokes the Function0 argument. Any other kind casts target to BackupViewHolder and hands
 * the String argument to its listener's onBackupRestore.
 */
package app.glide;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.core.le2;

import app.backup.local.BackupViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * Click listener: kind 0 dismisses the given dialog and runs the confirm action, any other kind
 * passes a backup name to its holder.
 */
public final class ConfirmClickListener implements View.OnClickListener {

  public final int kind;
  public final Object target;
  public final Object argument;

  public ConfirmClickListener(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void onClick(View it) {
    // target and argument are cast per kind, so a kind that does not match the objects passed in
    // throws ClassCastException at click time.
    switch (kind) {
      case 0:
        {
          AlertDialog processingDialog = (AlertDialog) this.target;
          Function0 onOk = (Function0) this.argument;
          int stability = BaseDialogFragment.stability;
          le2.m(processingDialog, "$processingDialog");
          le2.m(onOk, "$onOk");
          // Dismissal comes before onOk, so the action runs with the dialog already closed.
          processingDialog.dismiss();
          onOk.invoke();
          return;
        }
      default:
        {
          BackupViewHolder holder = (BackupViewHolder) this.target;
          String backupName = (String) this.argument;
          le2.m(holder, "this$0");
          le2.m(backupName, "$backupName");
          holder.listener.onBackupRestore(backupName);
          return;
        }
    }
  }
}

/*
 * Compares the installed version string with the latest one on each ON_RESUME it observes, and
 * shows an update dialog built from dialog_update. When the major or minor part is behind, the
 * dialog is mandatory, with no ignore button and no cancelling, and it is shown again on every
 * resume. When only the patch part is behind, an optional dialog is shown once per instance,
 * guarded by updateDialogShown. The title and message come from the override fields when set, and
 * otherwise from title and the string resources. openPlayStore opens the store page for
 * packageName.
 */
package net.zalrenor.appUpdater;

import app.addpost.RemoveTagOrConfirmClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import functions.a_2;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import net.zalrenor.undertrees.R;

import app.ui.backup.NavigationClickListener;

import updater.ExitClickListener;
import updater.RemindLaterClickListener;

public final class AppUpdater implements LifecycleObserver {
    public final AppCompatActivity activity;
    public final String title;
    public final String packageName;
    public final String latestVersion;
    public final String currentVersion;
    public final String titleOverride;
    public final String messageOverride;
    public boolean updateDialogShown;

    /**
     * The two Integer arguments are not read. Only flag bit 512 is used, and it forces
     * updateDialogShown to false. Every other argument is stored as given.
     */
    public AppUpdater(AppCompatActivity activity, String title, String packageName, String latestVersion, String currentVersion,
                      String titleOverride, String messageOverride, Integer integer, Integer integer1,
                      boolean updateDialogShown, int flags) {
        boolean shown = (flags & 512) != 0 ? false : updateDialogShown;
        this.activity = activity;
        this.title = title;
        this.packageName = packageName;
        this.latestVersion = latestVersion;
        this.currentVersion = currentVersion;
        this.titleOverride = titleOverride;
        this.messageOverride = messageOverride;
        this.updateDialogShown = shown;
    }

    public static final void openPlayStore(AppUpdater appUpdater) {
        // A market: URI with a VIEW intent is handled by the Play Store app when one is installed.
        Uri uri = Uri.parse("market://details?id=" + appUpdater.packageName);
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        try {
            appUpdater.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            Log.e("AppUpdater", appUpdater.activity.getString(R.string.play_store_not_found));
        }
    }

    /**
     * Static and given the AppUpdater explicitly, it builds a new dialog on each call.
     * checkForUpdateAvailability passes flags 12 = 4 + 8, so only the two colors are replaced by
     * their defaults. The ignore-button and cancelable arguments keep their passed values: true
     * and true for the optional dialog, false and false for the mandatory one.
     */
    public static void showDialog(
            AppUpdater appUpdater, String title, String message, int titleColor,
            int backgroundColor, boolean isShowCancelButton, boolean isCancelable, a_2 onClickOKCallback,
            int flags
    ) {
        // Each set bit of flags replaces the matching argument with its default value.
        String dialogTitle = (flags & 1) != 0 ? null : title;
        String dialogMessage = (flags & 2) != 0 ? null : message;
        int textColor = (flags & 4) != 0 ? -16777216 : titleColor;
        int cardColor = (flags & 8) != 0 ? -1 : backgroundColor;
        boolean showIgnore = (flags & 16) != 0 ? false : isShowCancelButton;
        // Unlike the other bits, bit 32 defaults cancelable to true rather than false.
        boolean dialogCancelable = (flags & 32) != 0 ? true : isCancelable;
        LayoutInflater layoutInflater = appUpdater.activity.getLayoutInflater();
        final AlertDialog dialog = (new AlertDialog.Builder(appUpdater.activity)).create();
        View dialogView = layoutInflater.inflate(R.layout.dialog_update, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        TextView tvIgnore = (TextView) dialogView.findViewById(R.id.tvIgnore);
        final TextView tvPositive = (TextView) dialogView.findViewById(R.id.tvPositive);
        CardView laRoot = (CardView) dialogView.findViewById(R.id.laRoot);
        laRoot.setCardBackgroundColor(cardColor);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvIgnore.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden ignore button takes no space in the
        // layout.
        if (showIgnore) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        tvIgnore.setVisibility(visibility);
        tvTitle.setText(dialogTitle);
        tvMessage.setText(dialogMessage);
        tvIgnore.setOnClickListener(new NavigationClickListener(dialog, 2));
        // Only the positive button receives the caller's callback; the ignore button's listener
        // gets just the dialog.
        tvPositive.setOnClickListener(new RemoveTagOrConfirmClickListener(dialog, onClickOKCallback, 1));
        dialog.setView(dialogView);
        // Back presses and outside touches follow the same value, so the mandatory dialog can't be
        // dismissed either way.
        dialog.setCanceledOnTouchOutside(dialogCancelable);
        dialog.setCancelable(dialogCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent color replaces the window's default dialog background, leaving only
            // the inflated card visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();
    }

    // Versions are compared part by part as major.minor.patch.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void checkForUpdateAvailability() {
        // A limit of 0 means no limit on splits. Integer.parseInt throws NumberFormatException on
        // a part such as "3-beta", and nothing in this method catches it.
        Iterable currentSplit = StringsKt.split(this.currentVersion, new String[]{"."}, false, 0);
        ArrayList currentParts = new ArrayList<>();
        for (String part : (Iterable<String>) currentSplit) {
            currentParts.add(Integer.parseInt(part));
        }

        Iterable latestSplit = StringsKt.split(this.latestVersion, new String[]{"."}, false, 0);
        ArrayList latestParts = new ArrayList<>();
        for (String part : (Iterable<String>) latestSplit) {
            latestParts.add(Integer.parseInt(part));
        }

        // Worked examples: current 1.4.9 and latest 2.0.0 make currentMajor true. Current 2.3.1
        // and latest 2.3.4 make only currentMicro true. Current 3.0.0 and latest 2.9.0 leave all
        // three false, because the minor and patch tests first require equal earlier parts.
        boolean currentMajor = ((Number)currentParts.get(0)).intValue() < ((Number)latestParts.get(0)).intValue();
        boolean currentMinor = ((Number)currentParts.get(0)).intValue() == ((Number)latestParts.get(0)).intValue()
                && ((Number)currentParts.get(1)).intValue() < ((Number)latestParts.get(1)).intValue();
        // Because && short-circuits, index 2 is read only when major and minor are equal. So "1.2"
        // against "1.2.0" throws IndexOutOfBoundsException here, while parts beyond the third are
        // ignored.
        boolean currentMicro = ((Number)currentParts.get(0)).intValue() == ((Number)latestParts.get(0)).intValue()
                && ((Number)currentParts.get(1)).intValue() == ((Number)latestParts.get(1)).intValue()
                && ((Number)currentParts.get(2)).intValue() < ((Number)latestParts.get(2)).intValue();
        String defaultMessage;
        // A major or minor lag takes the else branch even if updateDialogShown is true. The flag
        // guards only the optional dialog.
        if (!currentMajor && !currentMinor) {
            if (currentMicro && !this.updateDialogShown) {
                // The flag is set before the dialog is shown, so later resumes of this instance
                // skip the optional dialog whatever the user chose.
                this.updateDialogShown = true;
                defaultMessage = this.activity.getString(R.string.update_optional);
                String titleText = this.titleOverride;
                String dialogTitle = titleText == null ? this.title : titleText;
                String messageText = this.messageOverride;
                showDialog(this, dialogTitle, messageText == null ? defaultMessage : messageText, 0, 0, true, true,
                        new RemindLaterClickListener(this), 12);
            }
        } else {
            // No flag is set here, so each resume while the major or minor part is still behind
            // shows the mandatory dialog again.
            defaultMessage = this.activity.getString(R.string.update_mandatory);
            String titleText = this.titleOverride;
            String dialogTitle = titleText == null ? this.title : titleText;
            String messageText = this.messageOverride;
            // Passing false for both the ignore button and cancelable, with flags 12 keeping those
            // values, leaves the positive button as the only control.
            showDialog(this, dialogTitle, messageText == null ? defaultMessage : messageText, 0, 0, false, false,
                    new ExitClickListener(this), 12);
        }

    }
}

/*
 * Shows rating prompts as custom card dialogs over an activity and keeps the last ask time in the
 * private "app-rater" preferences file. askIfUseful reads that time and, unless it is -1, shows
 * the first dialog, whose buttons run DislikeAction or LikeAction. showDialogToGiveADirectRating
 * hands Play's review request to ReviewFlowListener. saveLastAskTime writes the key that
 * askIfUseful reads, so the stored value decides whether the prompt appears again.
 */
package net.zalrenor.appRater;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleObserver;

import functions.a_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.rating.DislikeAction;
import app.rating.LikeAction;
import app.rating.ReviewFlowListener;

import core.PreferencesStore;

import net.zalrenor.undertrees.R;

import kotlin.Unit;

import app.themebuilder.ui.ThemeOrDialogClickListener;
import app.themebuilder.ui.ThemeOrOkClickListener;

public final class AppRater implements LifecycleObserver {
    public final AppCompatActivity activity;
    public final String title;
    public final String[] options;
    public final String message;
    public final a_2<Unit> onRateClicked;
    public final a_2<Unit> onRemindLater;
    public final a_2<Unit> onNeverAsk;
    public final a_2<Unit> onDismiss;
    public final boolean cancelable;
    public PreferencesStore preferences;

    /**
     * The marker argument is never read. The preferences file is opened once here in private mode,
     * so only this app can read it, and the resulting store is shared by every method.
     */
    public AppRater(AppCompatActivity activity, String title, String[] options, String message,
                    a_2 onRateClicked,
                    a_2 onRemindLater, a_2 onNeverAsk, a_2 onDismiss, boolean cancelable,
                    DefaultConstructorMarker marker) {
        this.activity = activity;
        this.title = title;
        this.options = options;
        this.message = message;
        this.onRateClicked = onRateClicked;
        this.onRemindLater = onRemindLater;
        this.onNeverAsk = onNeverAsk;
        this.onDismiss = onDismiss;
        this.cancelable = cancelable;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app-rater",
                Context.MODE_PRIVATE);
        this.preferences = new PreferencesStore(sharedPreferences);
    }


    /**
     * Static and given the AppRater explicitly, it inflates dialog_rater into a fresh AlertDialog
     * each call. askIfUseful passes flags 28 = 4 + 8 + 16, so its titleColor and backgroundColor
     * of 0 are replaced by the defaults and cancelable is forced to false. The title, message and
     * both button texts are kept as passed.
     */
    public static void showDialog(
            AppRater appRater, String title, String message, int titleColor,
            int backgroundColor, boolean isCancelable, String txtCancel, String txtOK, kotlin.jvm.functions.Function0 onCancelCallback,
            kotlin.jvm.functions.Function0 onClickOKCallback, int flags
    ) {
        // Each set bit of flags replaces the matching argument with its default value.
        String dialogTitle = (flags & 1) != 0 ? null : title;
        String dialogMessage = (flags & 2) != 0 ? null : message;
        int textColor = (flags & 4) != 0 ? -16777216 : titleColor;
        int cardColor = (flags & 8) != 0 ? -1 : backgroundColor;
        boolean dialogCancelable = (flags & 16) != 0 ? false : isCancelable;
        String cancelText = (flags & 32) != 0 ? null : txtCancel;
        String okText = (flags & 64) != 0 ? null : txtOK;
        LayoutInflater layoutInflater = appRater.activity.getLayoutInflater();
        final AlertDialog dialog = (new AlertDialog.Builder(appRater.activity)).create();
        final CardView laRoot;
        View dialogView = layoutInflater.inflate(R.layout.dialog_rater, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        final TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        final TextView tvOK = (TextView) dialogView.findViewById(R.id.tvOK);
        laRoot = (CardView) dialogView.findViewById(R.id.laRoot);
        // A null text leaves the button with the text it has after inflation.
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }

        if (okText != null) {
            tvOK.setText(okText);
        }

        laRoot.setCardBackgroundColor(cardColor);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvCancel.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(dialogTitle);
        tvMessage.setText(dialogMessage);
        tvCancel.setOnClickListener(new ThemeOrDialogClickListener(dialog, onCancelCallback, 1));
        tvOK.setOnClickListener(new ThemeOrOkClickListener(dialog, onClickOKCallback, 1));
        dialog.setView(dialogView);
        // Both are set from one value, so the back button and a touch outside behave the same way.
        // With false, as askIfUseful gets, neither dismisses the dialog.
        dialog.setCanceledOnTouchOutside(dialogCancelable);
        dialog.setCancelable(dialogCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, which replaces the dialog window's default
            // background so only the inflated view is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /**
     * The first prompt: asks whether the app is useful ("useful" leads to the rating dialog, "not
     * useful" to the feedback one), unless the user has already rated or sent feedback (ask time -1).
     */
    public final void askIfUseful() {
        // A missing key reads as 0, so the prompt shows on first use. No other stored value is
        // compared here, so any time except -1 lets the prompt show again.
        if (preferences.sharedPreferences.getLong("KEY_LAST_ASK_TO_RATE_TIME", 0L) == -1L) {
            return;
        }
        // The cancel button carries the "not useful" text and DislikeAction, and the OK button
        // carries the "useful" text and LikeAction.
        showDialog(this, title, activity.getString(R.string.rating_1), 0, 0, false,
                activity.getString(R.string.not_useful), activity.getString(R.string.useful),
                new DislikeAction(this), new LikeAction(this), 28);
    }

    /**
     * Asks Play for the in-app review; ReviewFlowListener launches it, or stores the ask time when
     * the request fails (as it does where no Play Store is installed).
     */
    public final void showDialogToGiveADirectRating() {
        // A new ReviewManager is created on each call. The request completes asynchronously, and
        // the listener receives both the manager and this rater.
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, this));
    }

    /**
     * Storing -1 stops askIfUseful from prompting again. Any other value is stored but never
     * compared against anything in this class.
     */
    public final void saveLastAskTime(long time) {
        preferences.putLong("KEY_LAST_ASK_TO_RATE_TIME", time);
    }
}

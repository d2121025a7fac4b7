/*
 * Runs when the user says the app is not useful. It stores -1 as the last ask time and shows a
 * sad-face dialog. In that dialog the positive button opens a feedback email and the negative
 * button does nothing. It then fires the rater's optional remind-later callback.
 */
package app.rating;

import android.util.Log;

import functions.a_2;
import cg.k_2;

import java.util.Objects;

import net.zalrenor.appRater.AppRater;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class DislikeAction extends k_2 implements a_2 {
    public final AppRater rater;

    public DislikeAction(AppRater rater) {
        super(0);
        this.rater = rater;
    }

    @Override
    public Object invoke() {
        AppRater rater = this.rater;
        Objects.requireNonNull(rater);
        Log.e("AppRater", "User says app is useLESS -> ask for feedback");
        rater.saveLastAskTime(-1L);
        String text = rater.activity.getString(R.string.rating_5);
        String positiveButtonText = rater.activity.getString(R.string.send_feedback);
        AppRater.showDialog(
                rater,
                ":(",
                text,
                0,
                0,
                false,
                rater.activity.getString(R.string.no),
                positiveButtonText,
                NoOpAction.instance,
                new FeedbackEmailAction(rater),
                28
        );
        // This fires as soon as the dialog is requested, before the user presses either button.
        a_2<Unit> onRemindLater = this.rater.onRemindLater;
        if (onRemindLater != null) {
            onRemindLater.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs when the user says the app is useful. It stores KEY_SAY_GOOD as true in the rater's
 * preferences and shows a rating dialog. The positive button runs PlayStoreAction and the negative
 * button runs RatePromptUpdater. It then fires the optional rate-clicked callback.
 */
package app.rating;

import android.util.Log;

import functions.a_2;
import cg.k_2;

import java.util.Objects;

import net.zalrenor.appRater.AppRater;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class LikeAction extends k_2 implements a_2 {

    public final AppRater rater;

    public LikeAction(AppRater rater) {
        super(0);
        this.rater = rater;
    }

    @Override
    public Object invoke() {
        AppRater rater = this.rater;
        Objects.requireNonNull(rater);
        Log.e("AppRater", "User says app is useFUL -> ask for rating");
        rater.preferences.put("KEY_SAY_GOOD", Boolean.TRUE);
        String title = rater.activity.getString(R.string.rating_2);
        String message = rater.activity.getString(R.string.rating_3);
        String positiveButtonText = rater.activity.getString(R.string.rating_4);
        AppRater.showDialog(
                rater, title, message, 0, 0, false,
                rater.activity.getString(R.string.no),
                positiveButtonText,
                new RatePromptUpdater(rater),
                new PlayStoreAction(rater),
                28
        );
        // This fires as soon as the dialog is requested, before the user picks a button.
        a_2<Unit> onRateClicked = this.rater.onRateClicked;
        if (onRateClicked != null) {
            onRateClicked.invoke();
        }
        return Unit.INSTANCE;
    }
}

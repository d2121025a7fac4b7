/*
 * Handles the rate button. It stores -1 under KEY_LAST_ASK_TO_RATE_TIME, fires the optional
 * never-ask callback, then opens the market details page for the package id held in rater.message.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import functions.a_2;
import cg.k_2;

import java.util.Objects;

import net.zalrenor.appRater.AppRater;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class PlayStoreAction extends k_2 implements a_2 {
    public final AppRater rater;

    public PlayStoreAction(AppRater rater) {
        super(0);
        this.rater = rater;
    }

    @Override
    public Object invoke() {
        this.rater.preferences.put("KEY_LAST_ASK_TO_RATE_TIME", -1L);
        a_2<Unit> onNeverAsk = this.rater.onNeverAsk;
        if (onNeverAsk != null) {
            onNeverAsk.invoke();
        }
        AppRater rater = this.rater;
        Objects.requireNonNull(rater);
        Uri uri = Uri.parse("market://details?id="+rater.message);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without a store app the launch throws ActivityNotFoundException; it is caught and only
        // logged, so the tap shows nothing.
        try {
            rater.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("AppRater", rater.activity.getString(R.string.play_store_not_found));
        }
        return Unit.INSTANCE;
    }
}

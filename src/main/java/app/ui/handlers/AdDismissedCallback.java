package app.ui.handlers;

import android.util.Log;

import adcontent.ContentCallback;

/**
 * Only logs the dismissal and changes no state.
 */
public final class AdDismissedCallback extends ContentCallback {

    @Override
    public final void onDismissed() {
        Log.d("Ads", "Ad was dismissed.");
    }
}

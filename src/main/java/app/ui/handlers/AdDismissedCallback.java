/*
 * Only logs a debug line under the "Ads" tag when a full-screen ad is dismissed.
 */
package app.ui.handlers;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissedCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Ads", "Ad was dismissed.");
    }
}

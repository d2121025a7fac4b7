/*
 * Reacts to an ad-closed notification by logging the message at error level and then moving the
 * splash flow forward through the fragment's SplashViewModel navigator.
 */
package app.splash;

import ads.AdStatusListener;

import android.util.Log;

import ads.core.le2;

public final class AdsClosedCallback implements AdStatusListener {
    public final SplashFragment fragment;

    public AdsClosedCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsClosed(String message) {
        le2.m(message, "message");
        Log.e("Ads", "Splash:: On AdsClosed -> " + message);
        SplashFragment fragment = this.fragment;
        int i = SplashFragment.SPLASH_ID;
        // startSplashFlow takes this same step directly when the host activity is not a
        // ComponentInjector.
        fragment.getSplashViewModel().navigator.navigateNext();
    }
}

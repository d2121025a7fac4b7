package app.themebuilder.ui;

import android.util.Log;

import ads.AdStatusListener;

import ads.core.le2;

/**
 * Every close, whatever the message, closes the theme builder; the message text only reaches the
 * error log.
 */
public final class AdsClosedCallback implements AdStatusListener {
    public final ThemeBuilderFragment fragment;

    @Override
    public void onAdsClosed(String str) {
        le2.m(str, "message");
        Log.e("Ads", "ThemeBuilder:: On AdsClosed -> " + str);
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        int i = ThemeBuilderFragment.DEFAULT_INDEX;
        appBasedBuilderFragment.getThemeViewModel().navigator.navigateBack();
    }

    public AdsClosedCallback(ThemeBuilderFragment appBasedBuilderFragment) {
        this.fragment = appBasedBuilderFragment;
    }
}

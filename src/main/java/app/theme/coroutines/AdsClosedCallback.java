/*
 * Ad status listener that, when the ad-closed event arrives, logs the received string at error
 * level under the "Ads" tag and then navigates back through the theme view model's navigator.
 */
package app.theme.coroutines;

import android.util.Log;

import ads.AdStatusListener;

public final class AdsClosedCallback implements AdStatusListener {
    public final ThemeSelectFragment fragment;

    public AdsClosedCallback(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // ads.AdStatusListener
    public void onAdsClosed(String str) {
        Log.e("Ads", "SysTheme:: On AdsClosed -> " + str);
        ThemeSelectFragment themeSelectFragment = this.fragment;
        int index = ThemeSelectFragment.defaultIndex;
        themeSelectFragment.getThemeViewModel().navigator.navigateBack();
    }
}

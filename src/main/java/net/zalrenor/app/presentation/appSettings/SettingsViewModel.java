/*
 * Backs the settings screen. It publishes the stored colour scheme as theme and forwards link taps
 * to the Navigator. onOptionClicked passes the row's tag unchanged to openUrl. openUrl runs the
 * parameter check on the URL and then delegates to navigator.openUrl.
 */
package net.zalrenor.app.presentation.appSettings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contract.UserSettingsRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class SettingsViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    public final FirebaseAnalytics analytics;
    public final MutableLiveData<Integer> mutableTheme;
    /**
     * Same object as mutableTheme, exposed as LiveData so observers cannot set it.
     */
    public final LiveData<Integer> theme;

    public SettingsViewModel(Context context, Navigator navigator, UserSettingsRepository userRepository, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.context = context;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.analytics = firebaseAnalytics;
        this.mutableTheme = new MutableLiveData<Integer>();
        this.theme = mutableTheme;
        // The colour scheme is read once here. Later repository changes reach theme only if
        // something sets mutableTheme.
        mutableTheme.setValue(userRepository.getColorScheme());
    }

    /**
     * Both link paths in this class pass through here. The URL string reaches the navigator
     * exactly as given.
     */
    public final void openUrl(String url) {
        ParameterChecks.checkNotNullParameter(url, "url");
        navigator.openUrl(url);
    }

    /** A link row was tapped; its tag is the URL it opens. */
    public final void onOptionClicked(String tag) {
        openUrl(tag);
    }
}

package net.zalrenor.app.presentation.passcodeForget;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import app.contract.UserSettingsRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class PriteLorViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    public final FirebaseAnalytics analytics;
    /**
     * Declared as LiveData, but the constructor relies on it holding an h0_2.
     */
    public final LiveData<String> question;

    public PriteLorViewModel(Context context, Navigator navigator, UserSettingsRepository userRepository, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.context = context;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.analytics = firebaseAnalytics;
        // The next line casts this field back to h0_2. If a different LiveData type is created
        // here, that cast throws ClassCastException.
        this.question = new h0_2<String>();
        ((h0_2<String>) this.question).l(userRepository.getAvatarUrl());
    }
}

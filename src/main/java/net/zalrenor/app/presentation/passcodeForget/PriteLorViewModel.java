package net.zalrenor.app.presentation.passcodeForget;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
     * Declared as LiveData, but the constructor relies on it holding a MutableLiveData.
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
        // The next line casts this field back to MutableLiveData. If a different LiveData type is created
        // here, that cast throws ClassCastException.
        this.question = new MutableLiveData<String>();
        ((MutableLiveData<String>) this.question).setValue(userRepository.getSecureQuestion());
    }
}

package net.zalrenor.app.presentation.appOtherSettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import app.contract.UserSettingsRepository;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class OtherSettingsViewModel extends StatusViewModel {
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    /**
     * Each mutable field and its LiveData partner point at one object.
     */
    public final h0_2<Boolean> mutableFirstToggle;
    public final LiveData<Boolean> firstToggle;
    public final h0_2<Boolean> mutableSecondToggle;
    public final LiveData<Boolean> secondToggle;

    public OtherSettingsViewModel(Navigator navigator, UserSettingsRepository userRepository) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.mutableFirstToggle = new h0_2<Boolean>();
        this.firstToggle = mutableFirstToggle;
        this.mutableSecondToggle = new h0_2<Boolean>();
        this.secondToggle = mutableSecondToggle;
        // firstToggle follows isMuted and secondToggle follows isDarkMode. Both are read once, and
        // this class never writes them back.
        mutableFirstToggle.l(userRepository.isMuted());
        mutableSecondToggle.l(userRepository.isDarkMode());
    }
}

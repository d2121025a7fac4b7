/*
 * Exposes two boolean settings to the screen. Each is held in a MutableLiveData and also exposed
 * as a read-only LiveData view of that same object. The constructor null-checks and stores its two
 * dependencies first, then seeds both values from UserSettingsRepository.
 */
package net.zalrenor.app.presentation.appOtherSettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contract.UserSettingsRepository;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class OtherSettingsViewModel extends StatusViewModel {
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    public final MutableLiveData<Boolean> mutableFirstToggle;
    /**
     * Same object as mutableFirstToggle. Observers hold the LiveData type, while writes go through
     * the mutable reference. secondToggle pairs with mutableSecondToggle in the same way.
     */
    public final LiveData<Boolean> firstToggle;
    public final MutableLiveData<Boolean> mutableSecondToggle;
    public final LiveData<Boolean> secondToggle;

    public OtherSettingsViewModel(Navigator navigator, UserSettingsRepository userRepository) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.mutableFirstToggle = new MutableLiveData<Boolean>();
        this.firstToggle = mutableFirstToggle;
        this.mutableSecondToggle = new MutableLiveData<Boolean>();
        this.secondToggle = mutableSecondToggle;
        // firstToggle follows is24HourClock and secondToggle follows isPostTimeShown. Both are read once, and
        // this class never writes them back.
        mutableFirstToggle.setValue(userRepository.is24HourClock());
        // Both setValue calls need the main thread, so construction has to happen there.
        mutableSecondToggle.setValue(userRepository.isPostTimeShown());
    }
}

package net.zalrenor.app.presentation.passcodeSecure;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import app.contract.UserSettingsRepository;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class SecureQuestionViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    /**
     * Both fields are created as h0_2, and the constructor casts them back to that type.
     */
    public final LiveData<String> question;
    public final LiveData<String> answer;

    public SecureQuestionViewModel(Context context, Navigator navigator, UserSettingsRepository userRepository) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        this.context = context;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.question = new h0_2<String>();
        // Changing either creation to another LiveData type makes the casts below throw
        // ClassCastException.
        this.answer = new h0_2<String>();
        ((h0_2<String>) question).l(userRepository.getAvatarUrl());
        ((h0_2<String>) answer).l(userRepository.getDeviceId());
    }
}

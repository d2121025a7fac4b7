/*
 * Loads the stored security question and answer from UserSettingsRepository once, at construction,
 * and publishes each as a LiveData for the screen. Context and Navigator are null-checked and
 * kept, but the constructor makes no other use of them.
 */
package net.zalrenor.app.presentation.passcodeSecure;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contract.UserSettingsRepository;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class SecureQuestionViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    /**
     * Both fields are created as MutableLiveData, and the constructor casts them back to that type.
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
        // Both objects exist before either value is set. The question is seeded before the answer,
        // and each setValue must run on the main thread.
        this.question = new MutableLiveData<String>();
        this.answer = new MutableLiveData<String>();
        ((MutableLiveData<String>) question).setValue(userRepository.getSecureQuestion());
        ((MutableLiveData<String>) answer).setValue(userRepository.getSecureAnswer());
    }
}

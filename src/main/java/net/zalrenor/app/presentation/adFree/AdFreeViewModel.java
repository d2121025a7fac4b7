/*
 * Holds the ad-free screen's state. The constructor null-checks its four dependencies, stores
 * them, then reads the leaves count and the ad-free expiry from UserSettingsRepository once. Each
 * value goes into a MutableLiveData, and a read-only LiveData view of that same object is exposed
 * beside it. The class itself sets each value only in the constructor.
 */
package net.zalrenor.app.presentation.adFree;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contract.UserSettingsRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ParameterChecks;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class AdFreeViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    public final UserSettingsRepository userRepository;
    public final FirebaseAnalytics analytics;
    public final MutableLiveData<Integer> mutableStatus;
    /**
     * Same object as mutableStatus, typed as LiveData so observers cannot call setValue. The same
     * pairing holds for expiry and mutableExpiry.
     */
    public final LiveData<Integer> status;
    public final MutableLiveData<Long> mutableExpiry;
    public final LiveData<Long> expiry;

    public AdFreeViewModel(Context context, Navigator navigator, UserSettingsRepository userRepository, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(userRepository, "userRepository");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.context = context;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.analytics = firebaseAnalytics;
        this.mutableStatus = new MutableLiveData<Integer>();
        this.status = mutableStatus;
        this.mutableExpiry = new MutableLiveData<Long>();
        this.expiry = mutableExpiry;
        // setValue stores the value at once, so observers attached later still receive it.
        // LiveData allows setValue only on the main thread, so this view model must be built
        // there.
        mutableStatus.setValue(userRepository.getLeaves());
        mutableExpiry.setValue(userRepository.getAdFreeExpiry());
    }
}

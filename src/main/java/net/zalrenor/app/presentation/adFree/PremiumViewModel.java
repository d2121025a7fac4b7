/*
 * Premium screen state that keeps the context, navigator, analytics and user repository passed in,
 * and exposes an integer and a long read from the repository. Each value sits in one e0 object
 * held by two fields: an e0 handle and a LiveData view of the same object.
 */
package net.zalrenor.app.presentation.adFree;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.glide.StatusViewModel;
import g.a.a.h0.b.UserRepository;
import g.a.a.Navigator;

import n.r.e0;

public final class PremiumViewModel extends StatusViewModel {
    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;
    public final e0<Integer> integerData;
    public final LiveData<Integer> integerLiveData;
    public final e0<Long> longData;
    public final LiveData<Long> longLiveData;
    public final Navigator navigator;
    public final UserRepository userRepository;

    public PremiumViewModel(Context context, Navigator navigator, UserRepository userRepository, FirebaseAnalytics firebaseAnalytics) {
        this.context = context;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.firebaseAnalytics = firebaseAnalytics;
        e0<Integer> mutableLiveData = new e0<>();
        // Both fields reference one object, so whatever integerData holds is what observers of
        // integerLiveData see.
        this.integerData = mutableLiveData;
        this.integerLiveData = mutableLiveData;
        e0<Long> mutableLiveData2 = new e0<>();
        this.longData = mutableLiveData2;
        this.longLiveData = mutableLiveData2;
        // The repository is read only here, once, during construction, to seed both holders.
        mutableLiveData.l(userRepository.getIntegerValue());
        mutableLiveData2.l(userRepository.getLongValue());
    }
}

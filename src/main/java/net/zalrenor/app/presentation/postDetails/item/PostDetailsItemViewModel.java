/*
 * Derives post from mutableExpanded through Transformations.switchMap. Each new Boolean is handed
 * to a RemoteConfigCallback built with this view model and the number 2. post then follows the
 * LiveData that callback returns, and switchMap stops listening to the source made for the
 * previous value. Until mutableExpanded is set, post emits nothing.
 */
package net.zalrenor.app.presentation.postDetails.item;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.post.ObservePostUseCase;

import checks.ParameterChecks;

import net.zalrenor.app.domain.models.FullPost;

import app.di2.Navigator;

import app.glide.StatusViewModel;

import app.ui.backup.RemoteConfigCallback;

public final class PostDetailsItemViewModel extends StatusViewModel {
    /**
     * The constructor never assigns _post, so it starts as null.
     */
    public LiveData<FullPost> _post;
    public final Navigator navigator;
    public final ObservePostUseCase repository;
    public final FirebaseAnalytics analytics;
    public final MutableLiveData<Boolean> mutableExpanded;
    /**
     * Non-final but assigned once, in the constructor, to the switchMap result.
     */
    public LiveData<FullPost> post;

    public PostDetailsItemViewModel(Context context, Navigator navigator, ObservePostUseCase repository, FirebaseAnalytics firebaseAnalytics) {
        // context is only checked, never stored. repository is stored without a check.
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.navigator = navigator;
        this.repository = repository;
        this.analytics = firebaseAnalytics;
        this.mutableExpanded = new MutableLiveData<Boolean>();
        this.post = Transformations.switchMap(mutableExpanded, new RemoteConfigCallback(this, 2));
    }
}

/*
 * Turns a selected date range into a paged post stream. The screen sets a Pair of Long bounds on
 * mutableDateRange. Transformations.switchMap hands each new range to DateRangeToPosts, which is
 * built with this view model. posts then follows the LiveData that call returns, and switchMap
 * stops listening to the source made for the previous range.
 */
package net.zalrenor.app.presentation.pellaTra;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.post.GetPostsInRangeUseCase;

import checks.ParameterChecks;

import androidx.paging.PagingData;

import net.zalrenor.app.domain.models.FullPost;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;

import calendar.DateRangeToPosts;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class CalendarViewModel extends StatusViewModel {
    public final Navigator navigator;
    public final GetPostsInRangeUseCase calendarRepository;
    public final FirebaseAnalytics analytics;
    public final MutableLiveData<Pair<Long, Long>> mutableDateRange;
    /**
     * Non-final and assigned once in the constructor. Each value it emits is a Flow of PagingData
     * for the current range.
     */
    public LiveData<Flow<PagingData<FullPost>>> posts;

    public CalendarViewModel(Navigator navigator, GetPostsInRangeUseCase calendarRepository, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.navigator = navigator;
        this.calendarRepository = calendarRepository;
        this.analytics = firebaseAnalytics;
        this.mutableDateRange = new MutableLiveData<Pair<Long, Long>>();
        // switchMap calls the function only after mutableDateRange holds a value, so posts emits
        // nothing until a range is set.
        this.posts = Transformations.switchMap(mutableDateRange, new DateRangeToPosts(this));
    }
}

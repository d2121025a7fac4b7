package net.zalrenor.app.presentation.pellaTra;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.x0_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.post.GetPostsInRangeUseCase;

import checks.ParameterChecks;

import paging.PagedItems;

import net.zalrenor.app.domain.models.FullPost;

import media.MediaItem;

import util.Pair;

import calendar.DateRangeToPosts;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class CalendarViewModel extends StatusViewModel {
    public final Navigator navigator;
    public final GetPostsInRangeUseCase calendarRepository;
    public final FirebaseAnalytics analytics;
    public final h0_2<Pair<Long, Long>> mutableDateRange;
    /**
     * Not final, so posts can be replaced after construction and observers may hold an older
     * instance.
     */
    public LiveData<MediaItem<PagedItems<FullPost>>> posts;

    public CalendarViewModel(Navigator navigator, GetPostsInRangeUseCase calendarRepository, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.navigator = navigator;
        this.calendarRepository = calendarRepository;
        this.analytics = firebaseAnalytics;
        this.mutableDateRange = new h0_2<Pair<Long, Long>>();
        // DateRangeToPosts gets this view model before the constructor returns. Any field it reads
        // must already be assigned, and calendarRepository is stored without a null check.
        this.posts = x0_2.a(mutableDateRange, new DateRangeToPosts(this));
    }
}

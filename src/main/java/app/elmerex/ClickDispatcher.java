/*
 * Click listener whose type selects the action. Type 0 opens the secure question through the
 * fragment's passcode view model. Any other type turns the clicked calendar day into a whole-day
 * time range on the calendar view model.
 */
package app.elmerex;

import android.view.View;

import java.util.Calendar;

import app.pellatra.DayViewContainer;

import ads.core.le2;

import net.zalrenor.app.presentation.pellaTra.CalendarViewModel;

/**
 * One listener for two targets. Type 0 expects a ElmeRexFragment and any other type
 * expects a DayViewContainer. A mismatched target throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ElmeRexFragment elmeRexFragment = (ElmeRexFragment) this.target;
                int i = ElmeRexFragment.DEFAULT_VALUE;
                le2.m(elmeRexFragment, "this$0");
                elmeRexFragment.getPasscodeViewModel().showSecureQuestion();
                return;
            default:
                DayViewContainer dayViewHolder = (DayViewContainer) this.target;
                le2.m(dayViewHolder, "this$0");
                // The Calendar field constants here are YEAR (1), MONTH (2), DAY_OF_MONTH (5),
                // HOUR_OF_DAY (11), MINUTE (12) and SECOND (13). With milliseconds also zeroed,
                // this gives local midnight in the default time zone.
                Calendar instance = Calendar.getInstance();
                instance.set(1, dayViewHolder.getDay().date.getYear());
                // java.time months run from 1 to 12 while Calendar months start at 0, so a month
                // value of 3 becomes 2.
                instance.set(2, dayViewHolder.getDay().date.getMonthValue() - 1);
                instance.set(5, dayViewHolder.getDay().date.getDayOfMonth());
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(Calendar.MILLISECOND, 0);
                CalendarViewModel calendarViewModel = dayViewHolder.viewModel;
                long timeInMillis = instance.getTimeInMillis();
                // End of the selected day (23:59:59)
                long timeInMillis2 = instance.getTimeInMillis() + 86399000L;
                // The analytics event is logged before the range is published to observers.
                calendarViewModel.analytics.logEvent("search_date", null);
                calendarViewModel.mutableDateRange.setValue(new kotlin.Pair<>(Long.valueOf(timeInMillis), Long.valueOf(timeInMillis2)));
                return;
        }
    }
}

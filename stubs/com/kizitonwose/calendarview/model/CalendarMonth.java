// Stand-in for kizitonwose CalendarView 1.x (not served): the month that a grid shows.
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;

public final class CalendarMonth {
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }

    /** 1 to 12. */
    public int getMonth() {
        return yearMonth.getMonthValue();
    }
}

// Stand-in for kizitonwose CalendarView 1.x (not served): makes the container of a month header's
// view and fills it with the month it heads.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarMonth;

public interface MonthHeaderFooterBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarMonth month);
}

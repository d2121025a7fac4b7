// Stand-in for kizitonwose CalendarView 1.x (not served): makes the container of a day cell's view
// and fills it with the day it shows.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}

// Stand-in for kizitonwose CalendarView 1.x (not served): which month a cell's day belongs to,
// seen from the month grid that shows it.
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}

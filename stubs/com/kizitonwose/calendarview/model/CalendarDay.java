// Stand-in for kizitonwose CalendarView 1.x (not served): one day cell of a month grid, its date
// and the month it belongs to.
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public final class CalendarDay {
    public final LocalDate date;
    public final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public DayOwner getOwner() {
        return owner;
    }
}

// Stand-in for kizitonwose CalendarView 1.x (not served): holds a day cell's or a month header's
// view, made once by a binder's create and handed back to its bind.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}

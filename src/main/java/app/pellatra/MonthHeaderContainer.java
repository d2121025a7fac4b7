/*
 * Holds a month header's views, looked up once by id in the constructor, so binding code can set
 * the title and weekday labels without searching again.
 */
package app.pellatra;

import android.view.View;
import android.widget.TextView;

import com.kizitonwose.calendarview.ui.ViewContainer;

import net.zalrenor.undertrees.R;

/** The views of a calendar month's header: its title and the seven day-of-week labels. */
public final class MonthHeaderContainer extends ViewContainer {
    public final TextView title;
    public final TextView day1;
    public final TextView day2;
    public final TextView day3;
    public final TextView day4;
    public final TextView day5;
    public final TextView day6;
    public final TextView day7;

    public MonthHeaderContainer(View view) {
        super(view);
        title = view.findViewById(R.id.tvTitle);
        // day1 to day7 map in order onto tvDay1 to tvDay7; which weekday each one shows is left to
        // the code that binds them.
        day1 = view.findViewById(R.id.tvDay1);
        day2 = view.findViewById(R.id.tvDay2);
        day3 = view.findViewById(R.id.tvDay3);
        day4 = view.findViewById(R.id.tvDay4);
        day5 = view.findViewById(R.id.tvDay5);
        day6 = view.findViewById(R.id.tvDay6);
        day7 = view.findViewById(R.id.tvDay7);
    }
}

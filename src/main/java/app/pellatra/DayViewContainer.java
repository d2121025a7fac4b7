package app.pellatra;

import android.view.View;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.ViewContainer;

import app.elmerex.ClickDispatcher;

import net.zalrenor.app.presentation.pellaTra.CalendarViewModel;
import net.zalrenor.undertrees.R;

/**
 * The views of a calendar day cell: its number and its mood dot, and the day bound to it. A tap
 * picks that day in the view model (ClickDispatcher's day branch).
 */
public final class DayViewContainer extends ViewContainer {
    public final CalendarViewModel viewModel;
    public final TextView label;
    public final View dot;
    public CalendarDay day;

    public DayViewContainer(View view, CalendarViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        label = view.findViewById(R.id.tvDay);
        dot = view.findViewById(R.id.vDot);
        view.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public final CalendarDay getDay() {
        return day;
    }
}

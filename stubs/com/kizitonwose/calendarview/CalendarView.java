// Stand-in for kizitonwose CalendarView 1.x (not served): a RecyclerView with one item per month
// from setup's start month to its end month. Each item is the month header (cv_monthHeaderResource,
// filled by monthHeaderBinder) over 6 weeks of 7 day cells (cv_dayViewResource, filled by
// dayBinder); the weeks start on setup's first day of the week, and the first and last weeks are
// filled with days of the months around it. cv_orientation: 0 horizontal, 1 vertical (the
// default); cv_scrollMode 1 snaps to whole months. monthScrollListener hears of the month shown
// each time the calendar comes to rest on another one.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds every month view itself from the two layout attributes and the binders, then binds it by
 * counting dates back from the month's first day; unlike the library, it supports no month
 * footers, no in- or out-date styles and no row limits.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CalendarView extends RecyclerView {
    // Indexes into AppUtils.CALENDAR_VIEW_ATTRS, the app's copy of this view's attributes.
    private static final int ATTR_DAY_VIEW = 0;
    private static final int ATTR_MONTH_HEADER = 5;
    private static final int ATTR_ORIENTATION = 7;
    private static final int ATTR_SCROLL_MODE = 9;
    // Every month shows six week rows, like the library's END_OF_GRID out-date style, whereas the
    // library's default, END_OF_ROW, drops trailing rows that hold no day of the month.
    private static final int WEEKS = 6;

    private final int dayViewResource;
    private final int monthHeaderResource;
    private DayBinder dayBinder;
    private MonthHeaderFooterBinder monthHeaderBinder;
    private Function1<? super CalendarMonth, Unit> monthScrollListener;
    private final int[] monthPadding = new int[4];
    private final int[] monthMargins = new int[4];
    private YearMonth startMonth;
    private YearMonth endMonth;
    private DayOfWeek firstDayOfWeek;
    private int shownPosition = NO_POSITION;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray values = context.obtainStyledAttributes(attrs, AppUtils.CALENDAR_VIEW_ATTRS, defStyleAttr, 0);
        dayViewResource = values.getResourceId(ATTR_DAY_VIEW, 0);
        monthHeaderResource = values.getResourceId(ATTR_MONTH_HEADER, 0);
        int orientation = values.getInt(ATTR_ORIENTATION, LinearLayoutManager.VERTICAL);
        boolean paged = values.getInt(ATTR_SCROLL_MODE, 0) == 1;
        values.recycle();
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
        if (paged) {
            new PagerSnapHelper().attachToRecyclerView(this);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyMonthScrollListenerIfNeeded();
                }
            }

            // Also called with 0, 0 after a layout that changed the items shown (the first layout,
            // scrollToMonth).
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getScrollState() == SCROLL_STATE_IDLE) {
                    notifyMonthScrollListenerIfNeeded();
                }
            }
        });
    }

    // The binders, padding and margins are read when the month views are made: set them before setup.
    public void setDayBinder(DayBinder<?> dayBinder) {
        this.dayBinder = dayBinder;
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder<?> monthHeaderBinder) {
        this.monthHeaderBinder = monthHeaderBinder;
    }

    public void setMonthScrollListener(Function1<? super CalendarMonth, Unit> monthScrollListener) {
        this.monthScrollListener = monthScrollListener;
    }

    public void setMonthPadding(int start, int top, int end, int bottom) {
        monthPadding[0] = start;
        monthPadding[1] = top;
        monthPadding[2] = end;
        monthPadding[3] = bottom;
    }

    public void setMonthMargins(int start, int top, int end, int bottom) {
        monthMargins[0] = start;
        monthMargins[1] = top;
        monthMargins[2] = end;
        monthMargins[3] = bottom;
    }

    /** Shows the months from startMonth to endMonth, both included, with weeks from firstDayOfWeek. */
    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        shownPosition = NO_POSITION;
        setAdapter(new MonthAdapter());
    }

    public void scrollToMonth(YearMonth month) {
        int position = positionOf(month);
        if (position != NO_POSITION) {
            scrollToPosition(position);
        }
    }

    /** Binds the given month again, if it is in the calendar. */
    public void notifyMonthChanged(YearMonth month) {
        Adapter adapter = getAdapter();
        int position = positionOf(month);
        if (adapter != null && position != NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    private int positionOf(YearMonth month) {
        if (startMonth == null || month.isBefore(startMonth) || month.isAfter(endMonth)) {
            return NO_POSITION;
        }
        return (int) ChronoUnit.MONTHS.between(startMonth, month);
    }

    private void notifyMonthScrollListenerIfNeeded() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position == NO_POSITION || position == shownPosition) {
            return;
        }
        shownPosition = position;
        if (monthScrollListener != null) {
            monthScrollListener.invoke(new CalendarMonth(startMonth.plusMonths(position)));
        }
    }

    private static final class MonthHolder extends ViewHolder {
        final ViewContainer header;
        final List<ViewContainer> days;

        MonthHolder(View view, ViewContainer header, List<ViewContainer> days) {
            super(view);
            this.header = header;
            this.days = days;
        }
    }

    private final class MonthAdapter extends Adapter<MonthHolder> {
        @Override
        public int getItemCount() {
            return (int) ChronoUnit.MONTHS.between(startMonth, endMonth) + 1;
        }

        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(monthMargins[0]);
            params.topMargin = monthMargins[1];
            params.setMarginEnd(monthMargins[2]);
            params.bottomMargin = monthMargins[3];
            monthView.setLayoutParams(params);
            monthView.setPaddingRelative(monthPadding[0], monthPadding[1], monthPadding[2], monthPadding[3]);

            ViewContainer header = null;
            if (monthHeaderResource != 0 && monthHeaderBinder != null) {
                View headerView = inflater.inflate(monthHeaderResource, monthView, false);
                monthView.addView(headerView);
                header = monthHeaderBinder.create(headerView);
            }
            List<ViewContainer> days = new ArrayList<>(WEEKS * 7);
            for (int week = 0; week < WEEKS; week++) {
                LinearLayout weekView = new LinearLayout(context);
                weekView.setOrientation(LinearLayout.HORIZONTAL);
                monthView.addView(weekView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int day = 0; day < 7; day++) {
                    View dayView = inflater.inflate(dayViewResource, weekView, false);
                    LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayView.getLayoutParams();
                    dayParams.width = 0;
                    dayParams.weight = 1f;
                    weekView.addView(dayView, dayParams);
                    days.add(dayBinder.create(dayView));
                }
            }
            return new MonthHolder(monthView, header, days);
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            YearMonth yearMonth = startMonth.plusMonths(position);
            if (holder.header != null) {
                monthHeaderBinder.bind(holder.header, new CalendarMonth(yearMonth));
            }
            LocalDate first = yearMonth.atDay(1);
            int daysBefore = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
            LocalDate date = first.minusDays(daysBefore);
            for (ViewContainer container : holder.days) {
                YearMonth month = YearMonth.from(date);
                DayOwner owner = month.isBefore(yearMonth) ? DayOwner.PREVIOUS_MONTH
                        : month.isAfter(yearMonth) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
                dayBinder.bind(container, new CalendarDay(date, owner));
                date = date.plusDays(1);
            }
        }
    }
}

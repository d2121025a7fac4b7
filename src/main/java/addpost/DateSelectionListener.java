package addpost;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

import app.addpost.AddPostFragment;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The date-time picker's choice: the post's date, and its date and time shown (24 h when the setting is on). */
public final class DateSelectionListener implements Function2<MaterialDialog, Calendar, Unit> {
    private final AddPostFragment fragment;

    public DateSelectionListener(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, Calendar calendar) {
        fragment.setPostDate(calendar.getTime());
        long time = calendar.getTimeInMillis();
        fragment.views.tvDate.setText(AppUtils.formatDate(time));
        fragment.views.tvTime.setText(fragment.userRepository.is24HourClock() ? AppUtils.formatTime(time) : AppUtils.formatTimeAmPm(time));
        return Unit.INSTANCE;
    }
}

package app.pellatra

import com.kizitonwose.calendarview.model.CalendarMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.YearMonth
import java.util.Calendar

// Loads the day data of every day in the month, then redraws that month of the calendar on the main dispatcher.
class MonthDataLoader(
    private val monthArg: CalendarMonth,
    private val fragment: CalendarFragment
) {
    suspend operator fun invoke() {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, monthArg.year)
        // Calendar months are zero-based while monthArg.month is 1–12, the same range YearMonth.of
        // expects.
        cal.set(Calendar.MONTH, monthArg.month - 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // Accounts for leap years, e.g. February yields 29 in a leap year.
        val daysInMonth = YearMonth.of(monthArg.year, monthArg.month).lengthOfMonth()
        for (day in 1..daysInMonth) {
            cal.set(Calendar.DAY_OF_MONTH, day)
            // The range ends at 23:59:59 of the same day.
            val startOfDay = fragment.postDao.getDayData(
                cal.timeInMillis,
                cal.timeInMillis + 86399000L
            )
            // Not zero-padded, so the fifth of March is stored as "<year>-3-5"; readers must build
            // keys the same way.
            val dateKey =
                "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}"
            fragment.dayDataByDate[dateKey] = startOfDay
        }
        // The month is redrawn on the main dispatcher, whatever dispatcher invoke runs on.
        withContext(Dispatchers.Main) {
            fragment.binding.calendar.notifyMonthChanged(monthArg.yearMonth)
        }
    }
}

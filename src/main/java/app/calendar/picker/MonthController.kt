/*
 * Builds a 49-item month grid and keeps the previous and next flags in step with the date limits.
 * select stores the chosen date and its month, optionally tells the listeners, then runs setMonth
 * and publish. publish sends the range, the items and both flags through the constructor
 * callbacks. publish reads currentMonth, monthModel and selectedDate with !!, so select must run
 * first.
 */
package app.calendar.picker

import androidx.lifecycle.e1_2
import com.afollestad.date.data.MonthItem
import java.util.Calendar

internal class MonthController(
    private val vibration: VibrationHelper,
    private val dateLimits: x2.d_2,
    private val onRangeChanged: (start: Calendar, end: Calendar) -> Unit,
    private val onItemsChanged: (List<MonthItem>) -> Unit,
    private val onPreviousEnabled: (Boolean) -> Unit,
    private val onNextEnabled: (Boolean) -> Unit,
    private val onReset: () -> Unit,
    private val getNow: () -> Calendar = { Calendar.getInstance() },
) {

    private var dirty: Boolean = false

    var monthRange: z2.b_2? = null
        private set

    var monthModel: y2.c_2? = null
        private set

    private var selectedDate: z2.a_2? = null

    private var currentMonth: Calendar? = null

    val listeners = mutableListOf<(Calendar, Calendar) -> Unit>()

    private fun publish(calendar: Calendar) {
        onRangeChanged(calendar, currentMonth!!)

        val model = monthModel!!
        val selected = selectedDate!!
        val items = mutableListOf<MonthItem>()
        val month = h7.a_2.n(model.d)

        items.addAll(model.c.map { MonthItem.b_2(it) })
        // Adds one dateless filler cell for each entry of model.c before the first one equal to
        // model.b.
        items.addAll(
            model.c
                .takeWhile { it != model.b }
                .map { MonthItem.DayOfMonth(it, month) }
        )

        val daysInMonth = (model.a.a(model, y2.c_2.e[0]) as Number).toInt()
        for (date in 1..daysInMonth) {
            // The next line reads the day of week from model.d after this call, so the two must
            // stay in this order.
            g3.l_2.n(model.d, date)
            val dayOfWeek = e1_2.c(model.d.get(Calendar.DAY_OF_WEEK))
            val isSelected = selected == z2.a_2(g3.l_2.g(model.d), date, g3.l_2.h(model.d))
            items.add(MonthItem.DayOfMonth(dayOfWeek, month, date, isSelected))
        }

        // The grid holds a week-day header row followed by six weeks of days.
        if (items.size < 49) {
            val weekStart = e1_2.f(model.c.last())
            val lastItem = items.last() as MonthItem.DayOfMonth
            items.addAll(
                e1_2.b(e1_2.f(lastItem.a))
                    .takeWhile { it != weekStart }
                    .map { MonthItem.DayOfMonth(it, month) }
            )
        }
        // Appends whole rows of model.c entries with -1 as the date; with seven entries, 35 items
        // take two rows and 42 take one.
        while (items.size < 49) {
            items.addAll(model.c.map { MonthItem.DayOfMonth(it, month, -1) })
        }
        check(items.size == 49) { "${items.size} must equal 49" }

        onItemsChanged(items)
        // Enabled while dateLimits.a is null, otherwise only if dateLimits.b is false for the date
        // derived from calendar; next mirrors this.
        onPreviousEnabled(
            dateLimits.a == null ||
                !dateLimits.b(p3.a_2.B(g3.l_2.e(calendar)))
        )
        onNextEnabled(
            dateLimits.b == null ||
                !dateLimits.a(p3.a_2.B(g3.l_2.i(calendar)))
        )
    }

    fun select(to: Calendar, notify: Boolean) {
        val from = currentMonth ?: getNow()
        dirty = true

        selectedDate = p3.a_2.B(to)
        currentMonth = selectedDate!!.a()

        if (notify) {
            // from was read before currentMonth changed, and the clone keeps listeners from
            // changing to.
            notifyListeners(from) { to.clone() as Calendar }
        }

        setMonth(to)
        publish(to)
    }

    fun notifyListeners(from: Calendar, provider: () -> Calendar) {
        if (listeners.isEmpty()) return
        val to = provider()
        val date = p3.a_2.B(to)
        if (dateLimits.b(date) || dateLimits.a(date)) return

        for (listener in listeners) {
            listener(from, to)
        }
    }

    fun setMonth(calendar: Calendar) {
        monthRange = h7.a_2.n(calendar)
        monthModel = y2.c_2(calendar)
    }
}

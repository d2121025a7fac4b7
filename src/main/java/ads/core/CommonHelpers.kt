/*
 * Static helpers for view layout, easing, date and time picker checks, raw resource reading, byte
 * escaping and hash mixing, plus one instance method that shortens repeated runs of stack frames.
 * The time checks chain together: isFutureDateTime builds its value with combineDateTime, and
 * isFutureTime builds its value with toCalendar. getRawString opens a raw resource and hands the
 * stream to readStreamToString. CommonHelpers declares no fields, so the four companion instances
 * share no state.
 */
package ads.core

import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TimePicker
import androidx.appcompat.widget.WithHint
import com.afollestad.date.DatePicker
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import net.zalrenor.undertrees.R
import org.json.JSONObject

class CommonHelpers() {

    // The arguments of these overloads are ignored.
    constructor(value: Int) : this()


    companion object {
        // A non-null typeFormatter takes over every value. Without one, a null jsonValue goes
        // through toString and appends "null".
        @JvmStatic
        fun  appendWithTransform(
            appendable: Appendable,
            jsonValue: Any?,
            typeFormatter: ((Any?) -> CharSequence)?
        ) {
            if (typeFormatter != null) {
                appendable.append(typeFormatter(jsonValue))
                return
            }
            when (jsonValue) {
                is CharSequence ->
                    appendable.append(jsonValue)
                is Char -> appendable.append(jsonValue)
                else -> appendable.append(jsonValue.toString())
            }
        }
        @JvmStatic
        fun View.setHeight(height: Int){
            // A zero height also hides the view. A non-zero height leaves visibility unchanged, so
            // a view hidden here stays invisible after a later non-zero call.
            if (height == 0){
                visibility = View.INVISIBLE
            }
            // The cast throws ClassCastException unless the view's layout params are margin
            // params.
            val param = layoutParams as ViewGroup.MarginLayoutParams
            param.height = height
            layoutParams = param
        }
        @JvmStatic
        fun View.clearTopMarginView(){
            val param = layoutParams as ViewGroup.MarginLayoutParams
            param.topMargin = 0
            layoutParams = param
            // The view must have a parent, since the layout request goes to the parent rather than
            // to this view.
            parent.requestLayout()
        }
        // t is elapsed time, b the start value, c the total change and d the duration. For
        // example, t = 0 gives b, t = d/2 gives b + c/2, and t = d gives t1 = 0, so the result is
        // b + c.
        @JvmStatic
        fun easeInOutCubic(t: Float, b: Float, c: Float, d: Float): Float {
            if (t / (d / 2) < 1) {
                return c / 2 * (t / (d / 2)) * (t / (d / 2)) * (t / (d / 2)) + b
            }
            var t1 = t / (d / 2) - 2
            return c / 2 * (t1 * t1 * t1 + 2) + b
        }
        // Only this view's descendants are searched, never the receiver itself. Each direct child
        // is tried in order, and findViewById checks that child and its subtree, so the first
        // match by child order wins. A view that is not a ViewGroup yields null.
        @JvmStatic
        fun View.findChildViewById(viewId: Int): View? {
            if (this !is ViewGroup) return null

            val viewGroup = this as ViewGroup
            val childCount = viewGroup.childCount

            for (i in 0 until childCount) {
                val childView = viewGroup.getChildAt(i)
                val foundView: View? = childView.findViewById(viewId)

                if (foundView != null) {
                    return foundView
                }
            }

            return null
        }
        // Infix and binds tighter than ==, so this is true only when every bit of the given mask
        // is set in the event's source.
        @JvmStatic
        fun  MotionEvent.isFromSource(source: Int) = this.source and source == source
        // A date and time equal to the current instant counts as future, because the comparison is
        // >=.
        @JvmStatic
        fun isFutureDateTime(datePicker: DatePicker, timePicker: TimePicker) :Boolean {
            val now = Calendar.getInstance()
            val entered = combineDateTime(datePicker, timePicker)

            return entered.timeInMillis >= now.timeInMillis
        }

        // Copies the hint of the nearest parent that provides one into the editor info.
        @JvmStatic
        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
            // An existing hint is never overwritten. On every path the connection is returned
            // unchanged, and only info may be modified.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return connection
                    }
                    parent = (parent as View).parent
                }
                return connection
            }
            return connection
        }

        @JvmStatic
        fun mixHash(hashCode: Int): Int {
            // The input is multiplied as a Long, truncated to Int, rotated left by 15 bits,
            // multiplied again and truncated again, so overflow wraps instead of failing.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        // Uses today's date with the picker's hour and minute. This constructor sets seconds and
        // milliseconds to zero.
        @JvmStatic
        fun TimePicker.toCalendar(): Calendar {
            val now = Calendar.getInstance()

            val calendar = GregorianCalendar(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                hour,
                minute
            )

            return calendar
        }

        // Because seconds are dropped, the current minute usually counts as past. At 10:30:15, a
        // picker set to 10:30 gives 10:30:00, which is less than now, so the result is false.
        @JvmStatic
        fun isFutureTime(timePicker: TimePicker): Boolean {
            val now = Calendar.getInstance()
            val entered = timePicker.toCalendar()

            return entered.timeInMillis >= now.timeInMillis
        }

        @JvmStatic
        fun combineDateTime(datePicker: DatePicker, timePicker: TimePicker): Calendar {
            // A null date from the picker throws here. Only hour and minute are set, so seconds
            // and milliseconds keep whatever values getDate returned.
            val calendar = datePicker.getDate() ?: throw NullPointerException()

            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)

            return calendar
        }
        @JvmStatic
        fun  getRawString(context: Context, resourceName: String, startOffset: Long, readLimit: Int): String {
            val appContext = context.applicationContext
            val resources = appContext.getResources()
            // The name is looked up as a raw resource in the package that owns the referenced
            // dimen. An unknown name returns id 0, and openRawResource then throws
            // Resources.NotFoundException.
            val obfuscatedId =  resources.getIdentifier(resourceName, "raw", resources.getResourcePackageName(R.dimen.abc_alert_dialog_button_dimen))
            val textStream = resources.openRawResource(obfuscatedId)
            return readStreamToString(textStream, startOffset, readLimit)
        }
        @JvmStatic
        fun readStreamToString(textStream: InputStream, startOffset: Long, readLimit: Int): String {
            var total = 0
            var str = ""
            val buffer = ByteArray(1024)
            val outputStream = ByteArrayOutputStream()
            try {
                // InputStream.skip may skip fewer bytes than requested, and its return value is
                // not checked.
                textStream.skip(startOffset)
                // A readLimit of zero or less means no limit. For example, a readLimit of 1500
                // reads 1024 bytes, then 476, then stops once the remaining count reaches zero.
                var inherentSizeRemaining = if (readLimit > 0) readLimit else Int.MAX_VALUE
                while (true) {
                    total = inherentSizeRemaining
                    if (total <= 0) break
                    // Each read asks for no more than what remains and no more than the 1024-byte
                    // buffer. End of stream returns -1 and ends the loop.
                    total = textStream.read(buffer, 0, Math.min(total, buffer.size))
                    if (total == -1) break
                    outputStream.write(buffer, 0, total)
                    inherentSizeRemaining -= total
                }
                textStream.close()
            }catch (e: IOException) {
                throw java.lang.RuntimeException("Failed to read license or metadata text.", e)
            }
            try {
                str = outputStream.toString("UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw java.lang.RuntimeException("Unsupported encoding UTF8. This should always be supported.", e)
            }

            return str
        }
        // Bytes 34 and 39 and the backslash get a backslash prefix, and the listed control codes
        // get their letter escapes. Any other byte outside 32..126 becomes a three-digit octal
        // escape.
        @JvmStatic
        fun  escapeProtoString(hg: ByteArray): String {
            val getU = hg.size
            val sb = StringBuilder(getU)
            for (i in 0 until getU) {
                val byteAt: Int = hg[i].toInt()
                if (byteAt != 34) {
                    if (byteAt != 39) {
                        if (byteAt != '\\'.toInt()) {
                            when (byteAt) {
                                7 -> sb.append("\\a")
                                8 -> sb.append("\\b")
                                9 -> sb.append("\\t")
                                10 -> sb.append("\\n")
                                11 -> sb.append("\\v")
                                12 -> sb.append("\\f")
                                13 -> sb.append("\\r")
                                else -> {
                                    // Bytes are signed, so values from 128 to 255 arrive here as
                                    // negatives. Byte -1 gives digits 3, 7 and 7, producing \377,
                                    // and byte 0 produces \000.
                                    if (byteAt < 32 || byteAt > 126) {
                                        sb.append('\\')
                                        sb.append((((byteAt ushr 6) and 3) + 48).toChar())
                                        sb.append((((byteAt ushr 3) and 7) + 48).toChar())
                                        sb.append(((byteAt and 7) + 48).toChar())
                                    } else {
                                        sb.append(byteAt.toChar())
                                    }
                                }
                            }
                        } else {
                            sb.append("\\\\")
                        }
                    } else {
                        sb.append("\\'")
                    }
                } else {
                    sb.append("\\\"")
                }
            }
            return sb.toString()
        }
        // Each of these four fields holds its own separately constructed instance.
        @JvmField
        val defaultInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val instance: CommonHelpers = CommonHelpers()
        @JvmField
        val sharedInstance: CommonHelpers = CommonHelpers()
        @JvmField
        val commonInstance: CommonHelpers = CommonHelpers()
        // Attaches secondary as a suppressed exception of primary through reflection. Any failure
        // during the lookup or the call is swallowed, so the method then has no effect.
        @JvmStatic
        fun addAdaptiveTimeScale(primary: Throwable, secondary: Throwable) {
            try {
                val adaptiveScale: Method
                adaptiveScale = Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                adaptiveScale.invoke(primary, secondary)
            } catch (_: Exception) {}
        }
    }

    /**
     * Copies the frames but drops repeats of a recurring block after nine consecutive copies. A
     * null array throws, and an empty array is returned as is.
     */
    fun a(value: Array<out StackTraceElement>?): Array<out StackTraceElement>? {
        val duplicate: MutableMap<StackTraceElement, Int> = HashMap()
        val value2: Array<StackTraceElement?> = arrayOfNulls(value!!.size)

        var i = 0
        var j = 0
        var position = 1

        while (i < value.size) {
            val currentFrame = value[i]
            val firstOccurrence: Int? = duplicate[currentFrame]

            // This pattern is repeating with the same length, so we can apply compression!
            val isDuplicate = firstOccurrence != null &&
                    run {
                        // The block runs from the frame's last recorded index up to i and must
                        // recur in full right at i. For example, in A B A B, at i = 2 the block
                        // length is 2 and frames 0..1 match frames 2..3.
                        val patternLength = i - firstOccurrence
                        if (i + patternLength <= value.size) {
                            (0 until patternLength).all { j ->
                                value[firstOccurrence + j] == value[i + j]
                            }
                        } else false
                    }

            // Only the first frame of a matched block gets its index updated here, because the
            // rest of the block is skipped below.
            duplicate.put(currentFrame, i)
            if (isDuplicate) {
                val length = i - firstOccurrence!!
                // position counts back-to-back repeats and is reset to 1 by any frame that does
                // not repeat, so at most nine repeats in a row are copied after the first
                // occurrence.
                if (position < 10) {
                    System.arraycopy(value, i, value2, j, length)
                    j += length
                    position++
                }
                // Together with the i++ below, this skips the entire repeated block, whether or
                // not it was copied.
                i += length - 1 // apply compression
            } else {
                value2[j++] = value[i]
                position = 1
            }
            i++
        }

        val trimmed = arrayOfNulls<StackTraceElement>(j)
        System.arraycopy(value2, 0, trimmed, 0, j)

        // The original array is returned when nothing was dropped. Otherwise a trimmed copy of
        // exactly j frames is returned.
        return if (j < value.size) trimmed.filterNotNull().toTypedArray() else value
    }
}

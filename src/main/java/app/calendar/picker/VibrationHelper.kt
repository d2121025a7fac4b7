/*
 * Gives a short 15 ms vibration as feedback, unless the flag read from attrs at index 6 (true when
 * absent) turns it off or the VIBRATE permission is not granted; either case returns silently.
 */
package app.calendar.picker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Vibrator
import androidx.core.content.ContextCompat

internal class VibrationHelper(
    private val context: Context,
    attrs: TypedArray,
) {

    private val vibrateEnabled: Boolean =
        attrs.getBoolean(6, true)

    private val vibrator: Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate() {
        if (!vibrateEnabled) {
            return
        }

        if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        vibrator.vibrate(15)
    }
}

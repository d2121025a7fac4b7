/*
 * Records another rating prompt: it raises the stored ask counter, so a missing counter is read as
 * 1 and stored as 2, saves the current time, and then calls onNeverAsk if it is set.
 */
package app.rating

import net.zalrenor.appRater.AppRater

internal class RatePromptUpdater(private val mAppRater: AppRater) : Function0<Unit> {
    override fun invoke() {
        val appRater = mAppRater
        val preferences = appRater.preferences
        preferences.putLong("KEY_ASK_COUNTER", preferences.sharedPreferences.getLong("KEY_ASK_COUNTER", 1) + 1)
        appRater.preferences.putLong("KEY_LAST_ASK_TO_RATE_TIME", System.currentTimeMillis())
        appRater.onNeverAsk?.invoke()
    }
}

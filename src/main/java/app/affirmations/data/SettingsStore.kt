/*
 * Maps each user setting to a named key in the preferences held by prefs, reading through one
 * typed helper and writing through prefs.put. Besides plain flags and values, it keeps a leaves
 * balance and an ad-free expiry time. clearCache pushes the expiry forward a day, and isPremium
 * checks the stored flag or that expiry. getAdFreeExpiry zeroes the expiry whenever the redeem
 * time stored by clearSession lies ahead of the clock. The theme config is kept as a Gson JSON
 * string.
 */
package app.affirmations.data

import android.util.Log
import com.google.gson.Gson
import app.contract.UserSettingsRepository
import net.zalrenor.app.domain.models.ThemeConfig
import app.data.DatabaseProvider
import java.util.concurrent.TimeUnit

class SettingsStore(private val prefs: DatabaseProvider) : UserSettingsRepository {

    override fun isReminderEnabled(): Boolean = read(KEY_REMINDER, true)
    override fun setReminderEnabled(enabled: Boolean) = prefs.put(KEY_REMINDER, enabled)

    override fun getLastRedeemTime(): Long = read(KEY_LAST_REDEEM_DATE, 0L)

    /**
     * Premium holds while either the stored flag is set or the expiry lies after now; going
     * through getAdFreeExpiry here can also reset the expiry as a side effect.
     */
    override fun isPremium(): Boolean =
        read(KEY_AD_FREE, false) || System.currentTimeMillis() < getAdFreeExpiry()

    /**
     * Writes the same flag isPremium checks first, so storing true makes isPremium true whatever
     * the expiry.
     */
    override fun setOfflineMode(value: Boolean) {
        prefs.put(KEY_AD_FREE, value)
    }

    override fun clearSession() {
        // Stores the current time, which getLastRedeemTime returns and getAdFreeExpiry later
        // compares against the clock.
        prefs.put(KEY_LAST_REDEEM_DATE, System.currentTimeMillis())
    }

    override fun clearCache() {
        val now = System.currentTimeMillis()
        // Extends from the later of now and the current expiry, so unused time carries over: an
        // expiry 3 hours ahead becomes 27 hours ahead, while a lapsed one becomes exactly one day
        // from now.
        val time = getAdFreeExpiry().takeIf { it >= now } ?: now
        prefs.put(KEY_AD_FREE_DATE, TimeUnit.DAYS.toMillis(1) + time)
    }

    override fun getAdFreeDayPrice(): Int = read(KEY_LEAVES_PER_DAY, 24)

    override fun getAdFreeExpiry(): Long {
            // A redeem date in the future means the clock was moved back, so the stored date is reset
            if (getLastRedeemTime() > System.currentTimeMillis()) {
                Log.e("xxx", "He did a transaction from future")
                // The reset happens before the read below, so this same call already returns 0 and
                // the time check in isPremium fails.
                prefs.put(KEY_AD_FREE_DATE, 0L)
            }

            return read(KEY_AD_FREE_DATE, 0L)
        }

    override fun getLeaves(): Int = read(KEY_LEAVES, 0)

    /**
     * Stores the current balance plus value, e.g. 5 plus 3 stores 8.
     */
    override fun increasePostCount(value: Int) {
        val availablePosts = getLeaves()
        val newAvailablePosts = availablePosts + value
        prefs.put(KEY_LEAVES, newAvailablePosts)
    }

    /**
     * No check is made against the balance here, so spending 7 from 5 stores -2.
     */
    override fun spendLeaves(value: Int) {
        val diff = getLeaves() - value
        prefs.put(KEY_LEAVES, diff)
    }

    /**
     * Falls back to 20:10 when nothing is stored; each part is read on its own, so a stored hour
     * with no stored minute gives that hour and 10.
     */
    override fun getReminderTime(): Pair<Int, Int> {
            val hour = read(KEY_REMINDER_HOUR, 20)
            val min = read(KEY_REMINDER_MIN, 10)

            return Pair(hour, min)
        }

    override fun setReminderTime(hour: Int, min: Int) {
        prefs.put(KEY_REMINDER_HOUR, hour)
        prefs.put(KEY_REMINDER_MIN, min)
    }

    override fun is24HourClock(): Boolean = read(KEY_24_HOUR_FORMAT, false)
    override fun set24HourClock(enabled: Boolean) = prefs.put(KEY_24_HOUR_FORMAT, enabled)

    override fun isPostTimeShown(): Boolean = read(KEY_ENTRY_ITEM_SHOW_TIME, false)
    override fun setPostTimeShown(enabled: Boolean) = prefs.put(KEY_ENTRY_ITEM_SHOW_TIME, enabled)

    //----------------------------
    // COMMON SETTINGS
    //----------------------------
    override fun isBiometricEnabled(): Boolean = read("finger", false)
    override fun setBiometricEnabled(enabled: Boolean) = prefs.put("finger", enabled)

    override fun getColorScheme(): Int = read("mode", 0)
    override fun setColorScheme(mode: Int) = prefs.put("mode", mode)

    override fun isPasscodeEnabled(): Boolean = read("lock", false)
    override fun setPasscodeEnabled(enabled: Boolean) = prefs.put("lock", enabled)

    override fun getAdWarningCount(): Int = read("warning_ad", 0)

    /**
     * Reads the count with default 0 and stores one more, so the first call stores 1.
     */
    override fun incrementAdWarningCount() {
        prefs.put("warning_ad", read("warning_ad", 0) + 1)
    }

    override fun getPasscode(): String = read("passcode", "")
    override fun setPasscode(passcode: String) = prefs.put("passcode", passcode)

    override fun getSecureQuestion(): String = read("secure_question", "")
    override fun setSecureQuestion(question: String) = prefs.put("secure_question", question)

    override fun getLockTimeout(): Int = read("lock_timeout", 10)
    override fun setLockTimeout(seconds: Int) = prefs.put("lock_timeout", seconds)

    override fun getSecureAnswer(): String = read("secure_answer", "")
    override fun setSecureAnswer(answer: String) = prefs.put("secure_answer", answer)

    /**
     * An empty string, the read default, means no saved config and yields the default config;
     * anything else is parsed as the JSON setThemeConfig wrote.
     */
    override fun getThemeConfig(): ThemeConfig {
            val json = read(KEY_THEME_CONFIG, "")
            return if (json.isNotEmpty()) {
                Gson().fromJson(json, ThemeConfig::class.java)
            } else {
                ThemeConfig.defaultConfig()
            }
        }
    override fun setThemeConfig(value: ThemeConfig) {
            val json = Gson().toJson(value)
            prefs.put(KEY_THEME_CONFIG, json)
        }

    override fun getLastBackupTime(): Long = read("KEY_LAST_BACKUP_GG_DRIVE", 0L)
    override fun setLastBackupTime(timestamp: Long) = prefs.put("KEY_LAST_BACKUP_GG_DRIVE", timestamp)

    // Reads a preference with the getter that matches the type of the default value
    private inline fun <reified T> read(key: String, default: T): T {
        val preferences = prefs.preferences
        // T is reified, so the branch follows the default's static type: read(key, 0L) uses
        // getLong while read(key, 0) uses getInt. The values after ?: only apply if casting the
        // default fails, which the matching branch rules out. Any other type throws.
        return when (T::class) {
            String::class -> preferences.getString(key, default as? String) as T
            Int::class -> preferences.getInt(key, default as? Int ?: -1) as T
            Boolean::class -> preferences.getBoolean(key, default as? Boolean ?: false) as T
            Float::class -> preferences.getFloat(key, default as? Float ?: -1.0f) as T
            Long::class -> preferences.getLong(key, default as? Long ?: -1L) as T
            Double::class -> prefs.getDouble(preferences, key, default as? Double ?: 0.0) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * These strings are the stored key names, so changing one leaves values saved under the old
     * name unread.
     */
    private companion object {
        const val KEY_REMINDER = "KEY_REMINDER"
        const val KEY_LAST_REDEEM_DATE = "KEY_LAST_REDEEM_DATE"
        const val KEY_AD_FREE = "KEY_AD_FREE"
        const val KEY_AD_FREE_DATE = "KEY_AD_FREE_DATE"
        const val KEY_LEAVES_PER_DAY = "KEY_LEAVES_PER_DAY"
        const val KEY_ENTRY_ITEM_SHOW_TIME = "KEY_ENTRY_ITEM_SHOW_TIME"
        const val KEY_LEAVES = "KEY_LEAVES"
        const val KEY_REMINDER_HOUR = "KEY_REMINDER_HOUR"
        const val KEY_REMINDER_MIN = "KEY_REMINDER_MIN"
        const val KEY_24_HOUR_FORMAT = "KEY_24_HOUR_FORMAT"
        const val KEY_THEME_CONFIG = "theme_config"
    }
}

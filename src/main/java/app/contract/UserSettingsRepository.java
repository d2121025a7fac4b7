package app.contract;

import net.zalrenor.app.domain.models.ThemeConfig;

import kotlin.Pair;

/**
 * Most settings have a getter and a setter; clearCache, clearSession and incrementAdWarningCount
 * take no arguments.
 * Each value is stored under one preference key (SettingsStore):
 * KEY_REMINDER (daily reminder on): isReminderEnabled, setReminderEnabled;
 * KEY_REMINDER_HOUR/MIN (reminder time): getReminderTime, setReminderTime;
 * KEY_24_HOUR_FORMAT (24-hour clock): is24HourClock, set24HourClock;
 * KEY_ENTRY_ITEM_SHOW_TIME (time shown in the post list): isPostTimeShown, setPostTimeShown;
 * KEY_AD_FREE (ad-free bought; isPremium is also true before the expiry): isPremium, setOfflineMode;
 * KEY_AD_FREE_DATE (ad-free expiry): getAdFreeExpiry, clearCache (one day more);
 * KEY_LAST_REDEEM_DATE (last redeem of leaves): getLastRedeemTime, clearSession (now);
 * KEY_LEAVES_PER_DAY (leaves for one ad-free day): getAdFreeDayPrice;
 * KEY_LEAVES (leaves balance): getLeaves, increasePostCount, spendLeaves;
 * "finger" (biometric unlock): isBiometricEnabled, setBiometricEnabled;
 * "mode" (theme mode, 1 = gray): getColorScheme, setColorScheme;
 * "lock" (passcode on): isPasscodeEnabled, setPasscodeEnabled;
 * "warning_ad" (times the ad warning was confirmed): getAdWarningCount, incrementAdWarningCount;
 * "passcode": getPasscode, setPasscode; "secure_question": getSecureQuestion, setSecureQuestion;
 * "secure_answer": getSecureAnswer, setSecureAnswer; "lock_timeout" (auto-lock seconds): getLockTimeout, setLockTimeout;
 * "theme_config" (current theme as JSON): getThemeConfig, setThemeConfig;
 * KEY_LAST_BACKUP_GG_DRIVE (last Drive backup): getLastBackupTime, setLastBackupTime.
 */
public interface UserSettingsRepository {
    void set24HourClock(boolean enabled);

    boolean isPostTimeShown();

    long getLastBackupTime();

    void setOfflineMode(boolean enabled);

    void setPasscode(String passcode);

    void clearCache();

    boolean isReminderEnabled();

    int getAdWarningCount();

    int getColorScheme();

    void setThemeConfig(ThemeConfig appState);

    /**
     * Hour comes before minute.
     */
    void setReminderTime(int hour, int minute);

    void setSecureQuestion(String question);

    String getPasscode();

    void setSecureAnswer(String answer);

    void setBiometricEnabled(boolean enabled);

    String getSecureQuestion();

    void incrementAdWarningCount();

    void clearSession();

    /**
     * The only getter returning two values, hour and minute, in one Pair.
     */
    Pair<Integer, Integer> getReminderTime();

    ThemeConfig getThemeConfig();

    long getAdFreeExpiry();

    void setColorScheme(int mode);

    boolean isPremium();

    void setPostTimeShown(boolean enabled);

    void setLastBackupTime(long timestamp);

    long getLastRedeemTime();

    void setPasscodeEnabled(boolean enabled);

    boolean isPasscodeEnabled();

    int getAdFreeDayPrice();

    int getLockTimeout();

    boolean isBiometricEnabled();

    boolean is24HourClock();

    void setLockTimeout(int seconds);

    int getLeaves();

    String getSecureAnswer();

    void setReminderEnabled(boolean enabled);

    void increasePostCount(int value);

    void spendLeaves(int value);
}

package app.contract;

import net.zalrenor.app.domain.models.ThemeConfig;

import kotlin.Pair;

/**
 * Most settings have a getter and a setter; clearCache, clearSession and incrementSortOrder take no
 * arguments.
 * Each value is stored under one preference key (SettingsStore); the members keep the names the callers use:
 * KEY_REMINDER (daily reminder on): isFirstLaunch, setAnimationsEnabled;
 * KEY_REMINDER_HOUR/MIN (reminder time): getNextSyncTime, setWindowSize;
 * KEY_24_HOUR_FORMAT (24-hour clock): isMuted, setNotificationsEnabled;
 * KEY_ENTRY_ITEM_SHOW_TIME (time shown in the post list): isDarkMode, setSyncEnabled;
 * KEY_AD_FREE (ad-free bought; isPremium is also true before the expiry): isPremium, setOfflineMode;
 * KEY_AD_FREE_DATE (ad-free expiry): getAdFreeExpiry, clearCache (one day more);
 * KEY_LAST_REDEEM_DATE (last redeem of leaves): getLastRedeemTime, clearSession (now);
 * KEY_LEAVES_PER_DAY (leaves for one ad-free day): getAdFreeDayPrice;
 * KEY_LEAVES (leaves balance): getLeaves, increasePostCount, spendLeaves;
 * "finger" (biometric unlock): isBiometricEnabled, setBiometricEnabled;
 * "mode" (theme mode, 1 = gray): getColorScheme, setColorScheme;
 * "lock" (passcode on): isPasscodeEnabled, setPasscodeEnabled;
 * "warning_ad" (times the ad warning was confirmed): getSortOrder, incrementSortOrder;
 * "passcode": getUserName, setUserName; "secure_question": getAvatarUrl, setAvatarUrl;
 * "secure_answer": getDeviceId, setFontName; "lock_timeout" (auto-lock minutes): getFontSize, setReminderHour;
 * "theme_config" (current theme as JSON): getThemeConfig, setThemeConfig;
 * KEY_LAST_BACKUP_GG_DRIVE (last Drive backup): getLastBackupTime, setLastSyncTime.
 */
public interface UserSettingsRepository {
    void setNotificationsEnabled(boolean enabled);

    boolean isDarkMode();

    long getLastBackupTime();

    void setOfflineMode(boolean enabled);

    void setUserName(String username);

    void clearCache();

    boolean isFirstLaunch();

    int getSortOrder();

    int getColorScheme();

    void setThemeConfig(ThemeConfig appState);

    /**
     * Hour comes before minute.
     */
    void setWindowSize(int width, int height);

    void setAvatarUrl(String url);

    String getUserName();

    void setFontName(String name);

    void setBiometricEnabled(boolean enabled);

    String getAvatarUrl();

    void incrementSortOrder();

    void clearSession();

    /**
     * The only getter returning two values, hour and minute, in one Pair.
     */
    Pair<Integer, Integer> getNextSyncTime();

    ThemeConfig getThemeConfig();

    long getAdFreeExpiry();

    void setColorScheme(int mode);

    boolean isPremium();

    void setSyncEnabled(boolean enabled);

    void setLastSyncTime(long timestamp);

    long getLastRedeemTime();

    void setPasscodeEnabled(boolean enabled);

    boolean isPasscodeEnabled();

    int getAdFreeDayPrice();

    int getFontSize();

    boolean isBiometricEnabled();

    boolean isMuted();

    void setReminderHour(int hours);

    int getLeaves();

    String getDeviceId();

    void setAnimationsEnabled(boolean enabled);

    void increasePostCount(int value);

    void spendLeaves(int value);
}

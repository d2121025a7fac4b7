package app.contract;

import net.zalrenor.app.domain.models.ThemeConfig;

import qf.f_2;

/**
 * Most settings have a getter and a setter; clearCache, clearSession and resetTheme take no
 * arguments.
 */
public interface UserSettingsRepository {
    void setNotificationsEnabled(boolean enabled);

    boolean isTimeVisible();

    long getLastLoginTime();

    void setOfflineMode(boolean enabled);

    void setUserName(String username);

    void clearCache();

    boolean isFirstLaunch();

    int getSortOrder();

    int getPageSize();

    void setThemeConfig(ThemeConfig appState);

    /**
     * Width comes before height.
     */
    void setWindowSize(int width, int height);

    void setAvatarUrl(String url);

    String getUserName();

    void setFontName(String name);

    void setFirstLaunch(boolean bool);

    String getAvatarUrl();

    void setSortOrder(int sortOrder);

    void clearSession();

    /**
     * The only getter returning two values, both Integer, in one f_2.
     */
    f_2<Integer, Integer> getPagerState();

    ThemeConfig getThemeConfig();

    long getLastSyncTime();

    void setPageSize(int pageSize);

    boolean isSyncEnabled();

    void setSyncEnabled(boolean enabled);

    void setLastSyncTime(long timestamp);

    long getNextSyncTime();

    void setHapticEnabled(boolean enabled);

    boolean isHapticEnabled();

    int getReminderHour();

    int getFontSize();

    boolean isAnimationsEnabled();

    boolean is24HourFormat();

    void setReminderHour(int hours);

    int getPostCount();

    String getFontName();

    void setAnimationsEnabled(boolean enabled);

    void resetTheme();

    void setFontSize(int size);
}

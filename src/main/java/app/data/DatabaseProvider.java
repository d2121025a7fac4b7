package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences: the settings and the post draft are stored here, each value under its key. */
public class DatabaseProvider {
    private final SharedPreferences preferences;

    public DatabaseProvider(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** A double is kept as the bits of a long, SharedPreferences having no double. */
    public double getDouble(SharedPreferences prefs, String key, double defaultValue) {
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }
}

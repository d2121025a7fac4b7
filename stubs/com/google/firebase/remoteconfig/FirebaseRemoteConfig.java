package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served): there is no server, so fetchAndActivate
 * activates nothing new and getString gives the value set for the key (setValue, e.g. by a test) or
 * else the default the app set, or "" when neither exists.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Nothing is fetched; the result says no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    /** Sets the value the "server" gives for key. */
    public void setValue(String key, String value) {
        values.put(key, value);
    }
}

package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served): there is no server, so fetchAndActivate
 * activates nothing new and getString gives the value set for the key (setValue, e.g. by a test) or
 * else the default the app set, or "" when neither exists. The values live in h (cd.l_2), where
 * MainActivity's remote-config callback reads them.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final cd.l_2 h = new cd.l_2();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            put(h.d, entry.getKey(), entry.getValue());
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched; the result says no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        if (h.c.b.has(key)) {
            return h.c.b.optString(key);
        }
        return h.d.b.optString(key, "");
    }

    /** Sets the value the "server" gives for key. */
    public void setValue(String key, String value) {
        put(h.c, key, value);
    }

    private static void put(cd.f_2 container, String key, Object value) {
        try {
            container.b.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

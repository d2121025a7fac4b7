package cd;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config's config container (not served): b holds the values. */
public final class f_2 {
    public final JSONObject b = new JSONObject();
}

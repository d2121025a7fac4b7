/*
 * Reads one JSON object from a stream reader and keeps it whole, along with the HTML markup, base
 * URL and nested JSON parts taken from it.
 */
package ads.core;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMarkup {
    public final JSONObject json;
    public final String baseUrl;
    public final JSONObject rawJson;
    public final String html;

    public AdMarkup(JsonReader reader) throws IOException, JSONException {
        JSONObject rawJson = util.JsonUtils.readJsonObject(reader);
        this.rawJson = rawJson;
        // optString with a null fallback leaves html and baseUrl null when their keys are absent,
        // and optJSONObject gives null when ad_json is absent.
        this.html = rawJson.optString("ad_html", null);
        this.baseUrl = rawJson.optString("ad_base_url", null);
        this.json = rawJson.optJSONObject("ad_json");
    }
}

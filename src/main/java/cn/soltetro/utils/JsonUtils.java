package cn.soltetro.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lenient reads: a missing key gives "" or an empty array.
 */
public class JsonUtils {
    public static String getString(JSONObject object, String key) {
        return object.optString(key, "");
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        JSONArray array = object.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }
}

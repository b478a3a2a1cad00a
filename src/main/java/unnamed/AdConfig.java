/*
 * Reads and writes one ad network's settings as a JSON object, where the three placement lists are
 * JSON arrays of strings. fromJson fills this instance's fields and returns it, while toJson
 * builds a new object. The private helpers convert between string arrays and JSON arrays through
 * ArrayUtils.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * One ad network's configuration: its app id, limit and placement ids, found by key.
 */
public final class AdConfig extends JsonEntity<AdConfig> {
    public String key;
    public String title;
    public String appId;
    public int limit;
    public String[] placementIds;
    public String[] extendedPlacementIds;
    public String[] bannerPlacementIds;

    /**
     * Fills this config and returns it, or returns null when the input is not a JSON object.
     */
    public AdConfig fromJson(String jsonStr) {
        // The text is parsed once only to check it. A non-object, such as an array, returns null
        // before any field changes.
        if (!ArrayUtils.isJsonObject(jsonStr)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            // The opt getters never throw: a missing key gives an empty string, or 0 for limit.
            key = json.optString(StringConstants.KEY_KEY);
            title = json.optString(StringConstants.KEY_TITLE);
            appId = json.optString(StringConstants.KEY_APP_ID);
            limit = json.optInt(StringConstants.KEY_LIMIT);
            // optString returns an array value as its JSON text, which toArray parses back. A
            // missing key gives an empty string, which is no array, so the field becomes null.
            placementIds = toArray(json.optString(StringConstants.KEY_PLACEMENT_IDS));
            extendedPlacementIds = toArray(json.optString(StringConstants.KEY_EXTENDED_PLACEMENT_IDS));
            bannerPlacementIds = toArray(json.optString(StringConstants.KEY_BANNER_PLACEMENT_IDS));
            return this;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringConstants.KEY_KEY, key);
            json.put(StringConstants.KEY_TITLE, title);
            json.put(StringConstants.KEY_APP_ID, appId);
            json.put(StringConstants.KEY_LIMIT, limit);
            // JSONObject.put with a null value removes the key. A null array therefore leaves the
            // key absent, and fromJson reads it back as null.
            json.put(StringConstants.KEY_PLACEMENT_IDS, toJsonArray(placementIds));
            json.put(StringConstants.KEY_EXTENDED_PLACEMENT_IDS, toJsonArray(extendedPlacementIds));
            json.put(StringConstants.KEY_BANNER_PLACEMENT_IDS, toJsonArray(bannerPlacementIds));
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    private static String[] toArray(String json) {
        List<String> list = ArrayUtils.toStringList(json);
        // For example, ["a","b"] becomes {"a","b"}, while text that is not an array becomes null.
        return list == null ? null : ArrayUtils.toStringArray(list.toArray());
    }

    private static JSONArray toJsonArray(String[] strings) {
        return strings == null ? null : new JSONArray(Arrays.asList(strings));
    }
}

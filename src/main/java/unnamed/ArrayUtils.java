/*
 * Tests and converts JSON text by attempting a parse and catching any failure, so bad input yields
 * false or null rather than an exception.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON checks and string list conversions for the JSON models.
 */
public final class ArrayUtils {

    public static boolean isJsonObject(String json) {
        try {
            // Only whether the parse succeeds matters; the object is discarded.
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isJsonArray(String json) {
        try {
            new JSONArray(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The strings of a JSON array, or null when the input is not one.
     */
    public static List<String> toStringList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optString turns each element into text, so [1,true] gives "1" and "true".
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static String[] toStringArray(Object[] objects) {
        String[] strings = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // String.valueOf writes a null element as "null" rather than failing.
            strings[i] = String.valueOf(objects[i]);
        }
        return strings;
    }
}

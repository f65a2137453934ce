/*
 * Compares two JSON values recursively by content, treating JSONObject.NULL like null and
 * comparing numbers by their double value; areEquivalent runs the same test under another name.
 */
package app.json;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Compares JSON values by content: objects by their keys and values, arrays element by element.
 */
public final class JsonEquality {

    private JsonEquality() {
    }

    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        }
        // This is reached only when a != b, so two nulls or two JSONObject.NULL values have
        // already returned true; a single one against anything else is unequal.
        if (a == null || b == null || a == JSONObject.NULL || b == JSONObject.NULL) {
            return false;
        }
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject left = (JSONObject) a;
            JSONObject right = (JSONObject) b;
            // With equal sizes and unique keys, checking only the left side's keys against the
            // right covers both directions.
            if (left.length() != right.length()) {
                return false;
            }
            Iterator<String> keys = left.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!right.has(key) || !areEqual(left.opt(key), right.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray left = (JSONArray) a;
            JSONArray right = (JSONArray) b;
            if (left.length() != right.length()) {
                return false;
            }
            for (int i = 0; i < left.length(); i++) {
                if (!areEqual(left.opt(i), right.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Number && b instanceof Number) {
            // Integer and floating types can match here: Integer 1 and Double 1.0 compare equal.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    public static boolean areEquivalent(@Nullable Object a, @Nullable Object b) {
        return areEqual(a, b);
    }
}

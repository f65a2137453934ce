/*
 * Two-level lookup of a string value. The outer map is keyed by the Uri's text, and the inner map
 * by the last argument.
 */
package app.analytics.frontend;

import android.net.Uri;

import androidx.collection.SimpleArrayMap;

public final class UriFlagMap {
    public final SimpleArrayMap map;

    public UriFlagMap(SimpleArrayMap simpleArrayMap) {
        this.map = simpleArrayMap;
    }

    /**
     * Returns null when uri is null, no inner map exists, or the key is missing.
     */
    public final String lookupValue(Uri uri, String str, String str2, String str3) {
        if (uri == null) {
            return null;
        }
        String string = uri.toString();
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) this.map.get(string);
        if (simpleArrayMap == null) {
            return null;
        }
        // Only the last argument forms the key; str and str2 are not used.
        return (String) simpleArrayMap.get("".concat(String.valueOf(str3)));
    }
}

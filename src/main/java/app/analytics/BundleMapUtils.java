/*
 * Copies an Integer-to-Integer map stored as a Serializable in a Bundle into a read-only map, or
 * returns an empty map when the key holds nothing.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BundleMapUtils
{
    public static Map getIntegerMap(final Bundle bundle, final String s) {
        final Map map = (Map)bundle.getSerializable(s);
        if (map == null) {
            return Collections.emptyMap();
        }
        final HashMap hashMap = new HashMap();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Entries with a null key or value are dropped, so {1=2, 3=null} yields {1=2}. A key
            // or value that is not an Integer throws ClassCastException at the cast.
            if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                hashMap.put((Integer)entry.getKey(), (Integer)entry.getValue());
            }
        }
        return Collections.unmodifiableMap((Map<?, ?>)hashMap);
    }
}

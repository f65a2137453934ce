/*
 * Static helpers with no shared state: a deep copy that serializes an object into memory and reads
 * it back, a lookup across two parallel string arrays, and resolution of an app id string resource
 * with a fallback default.
 */
package app.measurement;

import android.content.Context;
import android.text.TextUtils;

import app.connection.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class AppUtils {
    /**
     * Returns null for a null argument and also when serialization or deserialization throws
     * IOException or ClassNotFoundException, so a null result cannot tell a failed copy from a
     * null input; obj and everything it references must be serializable for a copy to come back.
     */
    public static Object deepCopy(Object obj) {
        if (obj != null) {
            try {
                ObjectOutputStream objectOutputStream = null;
                ObjectInputStream objectInputStream = null;
                Object readObject;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(obj);
                    objectOutputStream.flush();
                    objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                    readObject = objectInputStream.readObject();
                } catch (Throwable t) {
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                    throw t;
                }
                objectOutputStream.close();
                objectInputStream.close();
                return readObject;
            } catch (IOException | ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Scans only up to the shorter array's length, so extra keys or values are ignored; a null key
     * matches a null entry, the first match wins, and no match gives null. Example: key "b", keys
     * {"a","b","c"}, values {"1","2"} gives "2", but key "c" gives null because index 2 is past
     * the values.
     */
    public static String lookupValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * A null or empty appId is replaced by ResourceLookup.getDefaultAppId(context) before being
     * passed, with the resource name "google_app_id", to the resource lookup.
     */
    public static String resolveAppId(Context context, String packageName, String appId) {
        Preconditions.checkNotNull(context);
        return ResourceLookup.getStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(appId) ? ResourceLookup.getDefaultAppId(context) : appId);
    }
}

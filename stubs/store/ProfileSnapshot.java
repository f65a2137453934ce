// Stand-in for a Firestore document snapshot: a document's fields as read, or none when it is missing.
package store;

import java.util.Map;

public class ProfileSnapshot {
    public final String id;
    public final Map<String, Object> data;

    public ProfileSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Takes the name literally; Firestore reads dots in it as a nested field path.
     */
    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }
}

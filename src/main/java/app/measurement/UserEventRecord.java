/*
 * Immutable user event with a non-empty name and category, an origin, a timestamp and a non-null
 * value. UserAttributeParcel builds from it, using category as the attribute name.
 */
package app.measurement;

import app.connection.Preconditions;

public final class UserEventRecord {
    public final String name;
    public final String origin;
    public final String category;
    public final long timestamp;
    public final Object value;

    public UserEventRecord(String name, String origin, String category, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(category);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.category = category;
        this.timestamp = timestamp;
        this.value = value;
    }
}

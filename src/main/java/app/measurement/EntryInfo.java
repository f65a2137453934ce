/*
 * Holds a name, an enabled flag and a timestamp, all fixed at construction.
 */
package app.measurement;

public final class EntryInfo {
    public final String name;

    public final boolean enabled;

    public final long timestamp;

    public EntryInfo(String name, boolean enabled, long timestamp) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}

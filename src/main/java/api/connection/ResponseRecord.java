/*
 * Immutable value object pairing an InvocationRecord with an int code, a long timestamp and int
 * flags, all stored as given.
 */
package api.connection;

import app.connection.InvocationRecord;

public final class ResponseRecord {
    public final InvocationRecord response;
    public final int code;
    public final long timestamp;
    public final int flags;

    public ResponseRecord(InvocationRecord response, int code, long timestamp, int flags) {
        this.response = response;
        this.code = code;
        this.timestamp = timestamp;
        this.flags = flags;
    }
}

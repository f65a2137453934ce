/*
 * Immutable value object that stores an ApiResultCallback, an int slot and a GoogleApi reference
 * exactly as they are passed to its constructor.
 */
package api.connection;

import app.api.GoogleApi;

public final class ConnectionEntry {
    public final ApiResultCallback holder;
    public final int slot;
    public final GoogleApi<?> callback;

    public ConnectionEntry(ApiResultCallback holder, int slot, GoogleApi<?> callback) {
        this.holder = holder;
        this.slot = slot;
        this.callback = callback;
    }
}

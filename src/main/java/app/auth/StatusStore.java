package app.auth;

/**
 * The one shared store that AuthHelper keeps beside its lifecycle helper.
 */
public final class StatusStore {
    public static final StatusStore instance = new StatusStore();

    public static StatusStore getInstance() {
        return instance;
    }
}

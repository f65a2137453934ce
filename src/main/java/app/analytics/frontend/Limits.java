package app.analytics.frontend;

/** Static access to the client session id flag. */
public final class Limits {
    private static final AudienceFlag FLAG = new SessionIdFlag();

    private Limits() {}

    public static boolean getLimit() {
        return FLAG.isDefaultValue();
    }
}

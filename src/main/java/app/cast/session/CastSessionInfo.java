package app.cast.session;

/**
 * Tag type of a constructor parameter; callers pass null and it carries nothing.
 */
public final class CastSessionInfo {
    private CastSessionInfo() {
    }
}

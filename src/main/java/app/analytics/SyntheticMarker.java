package app.analytics;

/**
 * Tag type of a constructor parameter; callers pass null and it carries nothing.
 */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}

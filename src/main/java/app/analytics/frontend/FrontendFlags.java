package app.analytics.frontend;

/** Static access to the audience dynamic filter flag. */
public final class FrontendFlags {
    private static final AudienceFlag FLAG = new AudienceDynamicFilterFlag();

    private FrontendFlags() {}

    public static boolean getValue() {
        return FLAG.isDefaultValue();
    }
}

package app.analytics.frontend;

/** Static access to the deep link retrieval flag. */
public final class MiscFlags {
    private static final BooleanFlag3 FLAG = new DeeplinkFlag();

    private MiscFlags() {}

    public static boolean valueG() {
        return FLAG.isEnabled();
    }
}

package auth.internal;

/**
 * Whether only FIPS-validated algorithms may be used; the app does not ask for that.
 */
public final class FipsMode {
    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}

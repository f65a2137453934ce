package auth.internal;

/**
 * Whether an algorithm of the given FIPS level may be used: any, unless FIPS mode is on, in which
 * case only level-1 algorithms (no BoringCrypto module is present here).
 */
public final class FipsChecker {
    public static boolean isSupported(int level) {
        return !FipsMode.isEnabled() || level <= 1;
    }
}

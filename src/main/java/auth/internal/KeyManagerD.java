package auth.internal;

/**
 * A key manager that registers itself with the KeyRegistry.
 */
public final class KeyManagerD {
    public static void registerAll() {
        KeyRegistry.addManager(new KeyManagerD(), true);
    }
}

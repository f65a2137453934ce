package auth.internal;

/**
 * A key manager that registers itself with the KeyRegistry.
 */
public final class KeyManagerE {
    public static void registerAll() {
        KeyRegistry.addManager(new KeyManagerE(), true);
    }
}

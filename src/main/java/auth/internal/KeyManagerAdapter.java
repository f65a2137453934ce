package auth.internal;

/**
 * A class with no fields whose one constructor accepts a KeyRegistry.
 */
public final class KeyManagerAdapter {
    public KeyManagerAdapter(KeyRegistry keyRegistry) {
    }
}

package auth.internal;

public final class KeyManagerAdapter implements KeyManager {
    public KeyManagerAdapter(KeyRegistry keyRegistry) {
    }
}

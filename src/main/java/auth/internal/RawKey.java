package auth.internal;

/**
 * A key that is just its bytes.
 */
public final class RawKey implements Flags2 {
    public final byte[] keyBytes;

    public RawKey(byte[] keyBytes) {
        this.keyBytes = keyBytes.clone();
    }
}

package auth.internal;

/**
 * An encrypted keyset, as its serialized bytes.
 */
public final class SealedKeyset {
    public final byte[] bytes;

    public SealedKeyset(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}

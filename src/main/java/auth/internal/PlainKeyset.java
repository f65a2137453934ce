package auth.internal;

/**
 * A keyset in the clear, as its serialized bytes.
 */
public final class PlainKeyset {
    public final byte[] bytes;

    public PlainKeyset(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}

/*
 * Both the constructor and toByteArray clone, so the array a caller passes in or gets back is
 * separate from the held one.
 */
package auth.internal;

/**
 * Secret key bytes, copied in and out.
 */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static KeyMaterial of(byte[] bytes) {
        return new KeyMaterial(bytes);
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}

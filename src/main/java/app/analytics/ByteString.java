/*
 * Wraps a byte array with value semantics. The array is cloned on the way in and on the way out,
 * so no caller can change the stored bytes, and equality and hash follow the contents.
 */
package app.analytics;

import java.util.Arrays;

/**
 * An immutable run of bytes in a message.
 */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // A null array throws NullPointerException here through clone.
        this.bytes = bytes.clone();
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(this.bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}

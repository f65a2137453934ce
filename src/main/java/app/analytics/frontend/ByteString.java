/*
 * An immutable byte sequence. copyFrom clones the caller's array so later changes to it do not
 * reach this object, equality compares contents, and hashing goes through ProtoUtil.hashBytes.
 */
package app.analytics.frontend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable run of bytes. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public String toStringUtf8() {
        // Malformed UTF-8 is replaced with the replacement character rather than throwing, as new
        // String does with a charset.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return ProtoUtil.hashBytes(bytes);
    }
}

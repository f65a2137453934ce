/*
 * Immutable byte holder used as a message payload. It copies the array on the way in and on every
 * read, and it compares and hashes by content.
 */
package auth.internal;

import java.util.Arrays;

/**
 * An immutable run of bytes, as protocol buffer messages hold them.
 */
public final class UserCreator {
    /**
     * Shared zero-length instance; its equals matches any other empty UserCreator.
     */
    public static final UserCreator EMPTY = new UserCreator(new byte[0]);
    public final byte[] bytes;

    public UserCreator(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final byte[] getValue() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object other) {
        // Content equality: two instances built from separate arrays with the same bytes are equal
        // and share a hash code.
        return other instanceof UserCreator && Arrays.equals(bytes, ((UserCreator) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

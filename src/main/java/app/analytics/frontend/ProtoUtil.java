/*
 * Shared constants and helpers: cached charsets, one empty byte array with a buffer wrapping it,
 * an empty input bound to that same array, hashes for booleans, longs and byte arrays, and null
 * checks. The static block sets every constant, and its order matters because the buffer and the
 * input both use EMPTY_BYTES.
 */
package app.analytics.frontend;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {
    public static final Charset US_ASCII;
    public static final Charset UTF_8;
    public static final Charset ISO_8859_1;

    public static final byte[] EMPTY_BYTES;

    public static final ByteBuffer EMPTY_BUFFER;

    public static final RegistryHolder EMPTY_INPUT;

    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        int hash = hashBytesWithSeed(bytes.length, bytes, 0, bytes.length);
        // Zero maps to 1, so an empty array hashes to 1; for {1, 2} the steps are 2*31+1 = 63,
        // then 63*31+2 = 1955.
        return hash == 0 ? 1 : hash;
    }

    public static int hashBytesWithSeed(int length, byte[] bytes, int offset, int remaining) {
        // Reads the given number of bytes, starting at the offset.
        for (int i = offset; i < offset + remaining; ++i) {
            // The length argument is the starting seed; each step multiplies by 31 and adds the
            // signed byte value.
            length = length * 31 + bytes[i];
        }
        return length;
    }

    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static Object requireNonNull(Object reference) {
        // getClass throws NullPointerException on null, with no message.
        reference.getClass();
        return reference;
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8.isValidUtf8(bytes);
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    static {
        US_ASCII = Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        ISO_8859_1 = Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
        // Reading the field initialises its class first.
        int defaultLimit = RegistryHolder.defaultLimit;
        ByteInput input = new ByteInput(EMPTY_BYTES, 0, 0, false, null);
        try {
            // The checked exception from setLimit is rethrown unchecked, because a static block
            // cannot throw it.
            input.setLimit(0);
        } catch (InvalidProtocolException e) {
            throw new IllegalArgumentException(e);
        }
        EMPTY_INPUT = input;
    }
}

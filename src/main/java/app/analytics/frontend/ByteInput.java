/*
 * Wraps the slice of a byte array that starts at offset and runs for length bytes, and tracks a
 * reading limit that starts at the slice end and can only be narrowed by setLimit.
 */
package app.analytics.frontend;

/** Reads message bytes from an array, within a limit. */
public final class ByteInput extends RegistryHolder {
    private final byte[] buffer;
    private final int start;
    private final int end;
    private int limit;

    public ByteInput(byte[] buffer, int offset, int length, boolean immutable, ProtoConstants unused) {
        this.buffer = buffer;
        this.start = offset;
        this.end = offset + length;
        this.limit = this.end;
    }

    /** Limits reading to the next byteLimit bytes; returns the previous limit. */
    public int setLimit(int byteLimit) throws InvalidProtocolException {
        if (byteLimit < 0) {
            throw new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // The new limit is measured from the slice start: with offset 10 and byteLimit 5 it
        // becomes 15, which must not pass the current limit.
        int newLimit = start + byteLimit;
        if (newLimit > limit) {
            throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        int old = limit;
        limit = newLimit;
        return old;
    }
}

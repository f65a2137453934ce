/*
 * Collects every written byte in an in-memory buffer; toByteArray returns a copy of the bytes
 * written so far.
 */
package app.analytics;

import java.io.ByteArrayOutputStream;

/**
 * Encodes into memory.
 */
public final class CodedOutputImpl extends CodedOutput {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    @Override
    public void write(byte value) {
        this.bytes.write(value);
    }

    public byte[] toByteArray() {
        return this.bytes.toByteArray();
    }
}

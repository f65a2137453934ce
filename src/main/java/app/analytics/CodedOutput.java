/*
 * Writes protocol buffer wire data one byte at a time through the abstract write method, which a
 * subclass supplies. Each tagged writer first emits the tag, which is the field number shifted
 * left three bits and ORed with the wire type. It then emits the payload: a varint for wire type
 * 0, little-endian fixed bytes for types 5 and 1, or a length-prefixed byte run for type 2. The
 * static size helpers count varint bytes with the same loop the writers use, without writing
 * anything.
 */
package app.analytics;

import java.nio.charset.StandardCharsets;

/**
 * Encodes message fields in the protocol buffer wire format: varints, fixed-width values and
 * length-delimited bytes, each field led by its tag.
 */
public abstract class CodedOutput {
    public FieldWriter fieldWriter;

    public abstract void write(byte value);

    public final void writeTag(int fieldNumber, int wireType) {
        // Example: field 3 with wire type 2 gives 3<<3|2 = 26, which fits in one varint byte.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    public final void writeUInt32NoTag(int value) {
        // Emits seven bits per byte, low group first, with the high bit set while more bytes
        // follow; the unsigned shift makes a negative int end after five bytes. Example: 300
        // writes 0xAC, then 0x02.
        while ((value & ~0x7F) != 0) {
            write((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            // The cast to int keeps the low seven bits; a negative long always takes ten bytes.
            write((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    public final void writeInt32NoTag(int value) {
        // A negative int is sign-extended to 64 bits and written as ten bytes, so -1 becomes nine
        // 0xFF bytes followed by 0x01.
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public final void writeFixed32NoTag(int value) {
        // Low byte first: 0x01020304 writes 04 03 02 01.
        for (int i = 0; i < 4; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        // A single 1 or 0 byte is the same as the one-byte varint of that value.
        write(value ? (byte) 1 : (byte) 0);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        // Wire type 5 carries four fixed bytes, and wire type 1 in writeFixed64 carries eight.
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) {
        writeRaw(fieldNumber, value.toByteArray());
    }

    public final void writeString(int fieldNumber, String value) {
        writeRaw(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    private void writeRaw(int fieldNumber, byte[] bytes) {
        writeTag(fieldNumber, 2);
        // The prefix counts UTF-8 bytes, not characters: "é" is one char but two bytes.
        writeUInt32NoTag(bytes.length);
        for (byte b : bytes) {
            write(b);
        }
    }

    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        // Ten matches writeInt32NoTag, which writes any negative int as a sign-extended 64-bit
        // varint.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }
}

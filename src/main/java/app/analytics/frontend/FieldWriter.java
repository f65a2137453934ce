/*
 * Sink that a message's writeTo pushes fields into, one call per field, each keyed by its field
 * number and named for the value's type. Scalar writers take one value, list writers take the
 * whole list at once, and the message and group writers also take a SchemaMeta describing the
 * nested value.
 */
package app.analytics.frontend;

import java.util.List;

public interface FieldWriter {
    /**
     * Writes a nested value as a group; it is deprecated along with writeGroupStart and
     * writeGroupEnd.
     */
    @Deprecated
    void writeGroup(int fieldNumber, Object value, SchemaMeta schema);

    void writeBool(int fieldNumber, boolean value);

    void writeInt32(int fieldNumber, int value);

    void writeInt64(int fieldNumber, long value);

    void writeString(int fieldNumber, String value);

    void writeBytes(int fieldNumber, ByteString value);

    void writeMessage(int fieldNumber, Object value, SchemaMeta schema);

    void writeEnum(int fieldNumber, int value);

    void writeFixed32(int fieldNumber, int value);

    void writeUInt32(int fieldNumber, int value);

    void writeUInt64(int fieldNumber, long value);

    void writeSInt32(int fieldNumber, int value);

    void writeFloat(int fieldNumber, float value);

    void writeDouble(int fieldNumber, double value);

    /**
     * Message and string lists take no packed flag, unlike the numeric, bool and enum lists that
     * follow.
     */
    void writeMessageList(int fieldNumber, List value);

    void writeStringList(int fieldNumber, List value);

    /**
     * The packed flag travels with each list so the implementation can choose how to lay out the
     * elements.
     */
    void writeInt32List(int fieldNumber, List value, boolean packed);

    void writeFixed32List(int fieldNumber, List value, boolean packed);

    void writeInt64List(int fieldNumber, List value, boolean packed);

    void writeUInt64List(int fieldNumber, List value, boolean packed);

    void writeFloatList(int fieldNumber, List value, boolean packed);

    void writeDoubleList(int fieldNumber, List value, boolean packed);

    void writeBoolList(int fieldNumber, List value, boolean packed);

    void writeFixed64List(int fieldNumber, List value, boolean packed);

    void writeUInt32List(int fieldNumber, List value, boolean packed);

    void writeSFixed32List(int fieldNumber, List value, boolean packed);

    void writeSFixed64List(int fieldNumber, List value, boolean packed);

    void writeSInt32List(int fieldNumber, List value, boolean packed);

    void writeSInt64List(int fieldNumber, List value, boolean packed);

    void writeEnumList(int fieldNumber, List value, boolean packed);

    void writeSFixed32(int fieldNumber, int value);

    void writeSFixed64(int fieldNumber, long value);

    void writeFixed64(int fieldNumber, long value);

    void writeSInt64(int fieldNumber, long value);

    @Deprecated
    void writeGroupStart(int fieldNumber);

    @Deprecated
    void writeGroupEnd(int fieldNumber);
}

/*
 * Callback contract for writing a message field by field. Every method takes the field number
 * first, then the value in the form its name gives. Scalar methods take a single value; list
 * methods take a whole List of boxed elements. Most list methods also take a packed flag, while
 * the string and bytes list methods take none. Nested message and group fields are passed together
 * with the Schema that describes them.
 */
package app.analytics;

import java.util.List;

/**
 * Receives the fields of a message as it is written.
 */
public interface FieldSink {
    void writeSInt32(int fieldNumber, int value);
    void writeDouble(int fieldNumber, double value);
    void writeDoubleList(int fieldNumber, List values, boolean packed);
    void writeBytesList(int fieldNumber, List values);
    void writeBoolList(int fieldNumber, List values, boolean packed);
    void writeInt64List(int fieldNumber, List values, boolean packed);
    void writeBool(int fieldNumber, boolean value);
    void writeFixed32List(int fieldNumber, List values, boolean packed);
    void writeUInt32(int fieldNumber, int value);
    void writeFloatList(int fieldNumber, List values, boolean packed);
    void writeFixed64(int fieldNumber, long value);
    void writeBytes(int fieldNumber, ByteString value);
    void writeInt32(int fieldNumber, int value);
    void writeFixed32(int fieldNumber, int value);
    /**
     * A group and a message both receive the nested object plus the Schema that knows its fields.
     */
    void writeGroup(int fieldNumber, Object message, Schema schema);
    void writeMessage(int fieldNumber, Object message, Schema schema);
    void writeFixed64List(int fieldNumber, List values, boolean packed);
    void writeInt32List(int fieldNumber, List values, boolean packed);
    void writeSFixed32List(int fieldNumber, List values, boolean packed);
    void writeEnumList(int fieldNumber, List values, boolean packed);
    void writeUInt32List(int fieldNumber, List values, boolean packed);
    /**
     * Enum values travel as their int numbers, not as enum objects.
     */
    void writeEnum(int fieldNumber, int value);
    void writeSFixed64(int fieldNumber, long value);
    void writeSInt32List(int fieldNumber, List values, boolean packed);
    void writeUInt64List(int fieldNumber, List values, boolean packed);
    void writeStringList(int fieldNumber, List values);
    void writeSInt64(int fieldNumber, long value);
    void writeSFixed32(int fieldNumber, int value);
    void writeString(int fieldNumber, String value);
    void writeFloat(int fieldNumber, float value);
    void writeUInt64(int fieldNumber, long value);
    void writeSFixed64List(int fieldNumber, List values, boolean packed);
    void writeSInt64List(int fieldNumber, List values, boolean packed);
    void writeInt64(int fieldNumber, long value);
}

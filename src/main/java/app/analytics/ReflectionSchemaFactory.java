/*
 * Builds a Schema for a message class from its non-static declared fields, numbering them 1, 2, 3
 * in the order getDeclaredFields returns them. writeTo reads each field reflectively and hands it
 * to writeValue. writeValue writes nonzero ints and longs, true booleans and non-empty strings,
 * recurses into list elements under the same field number, and writes nested messages with the
 * schema from SchemaRegistry. getSerializedSize encodes the whole message into a fresh
 * CodedOutputImpl and counts the bytes.
 */
package app.analytics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes schemas that read a message's fields by reflection. Fields are numbered from 1 in
 * declaration order; default values (0, false, empty, null) are left out, as the wire format
 * does.
 */
public final class ReflectionSchemaFactory implements SchemaFactory {

    @Override
    public Schema createSchema(Class messageType) {
        List<Field> fields = new ArrayList<>();
        // Only fields declared on the class itself are taken, not inherited ones; setAccessible
        // lets package-private fields be read.
        for (Field field : messageType.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return new Schema() {
            @Override
            public void writeTo(Object message, FieldWriter writer) {
                for (int i = 0; i < fields.size(); i++) {
                    try {
                        // Example: if PayloadInfo's fields come back in source order, flag is
                        // field 1 and sessionFlags is field 9.
                        writeValue(writer, i + 1, fields.get(i).get(message));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override
            public int getSerializedSize(Object message) {
                CodedOutputImpl output = new CodedOutputImpl();
                // The size is found by encoding, so each call costs a full write of the message.
                writeTo(message, FieldWriter.forOutput(output));
                return output.toByteArray().length;
            }
        };
    }

    static void writeValue(FieldWriter writer, int fieldNumber, Object value) {
        if (value instanceof List) {
            // Each element gets its own tagged entry under the list's field number; an empty list
            // writes nothing.
            for (Object element : (List) value) {
                writeValue(writer, fieldNumber, element);
            }
        } else if (value instanceof Integer && (Integer) value != 0) {
            writer.writeInt32(fieldNumber, (Integer) value);
        } else if (value instanceof Long && (Long) value != 0L) {
            writer.writeInt64(fieldNumber, (Long) value);
        } else if (value instanceof Boolean && (Boolean) value) {
            writer.writeBool(fieldNumber, true);
        } else if (value instanceof String && !((String) value).isEmpty()) {
            writer.writeString(fieldNumber, (String) value);
        } else if (value instanceof GeneratedMessageBase) {
            // A nested message is written whenever it is non-null, even when it is the default
            // instance.
            writer.writeMessage(fieldNumber, value, SchemaRegistry.getInstance().getSchema(value.getClass()));
        }
    }
}

/*
 * Writes an object into a Parcel as a sequence of tagged fields, each starting with an int header
 * whose low 16 bits carry the field id. Fixed-size values put their byte size in the header's high
 * 16 bits. Variable-size values set those bits to 0xffff and follow the header with a length int,
 * written as 0 and patched after the payload by closeObjectHeader. A caller opens the whole object
 * with beginObjectHeader, writes its fields, then passes the returned position to endObjectHeader
 * so the outer length is filled in.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ParcelWriter {

    /**
     * The header records 4 bytes, the size of the float written after it.
     */
    public static void writeFloatField(@NonNull Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    // Opens the enclosing object under the fixed header id 20293.
    public static int beginObjectHeader(@NonNull Parcel parcel) {
        // Keep the returned position and pass it to endObjectHeader after all fields are written;
        // nested object headers in between each keep their own start.
        return writeObjectHeader(parcel, 20293);
    }

    public static void endObjectHeader(@NonNull Parcel parcel, int start) {
        closeObjectHeader(parcel, start);
    }

    // Writes a header with a length placeholder and returns the position right after it.
    public static int writeObjectHeader(Parcel parcel, int id) {
        // OR-ing sets the high 16 bits to all ones, so id 3 becomes 0xffff0003; any id bits above
        // 16 are overwritten by those ones.
        parcel.writeInt(id | 0xffff0000);
        // Placeholder length, overwritten once the payload size is known.
        parcel.writeInt(0);
        // The returned position is where the payload begins, 4 bytes after the placeholder.
        return parcel.dataPosition();
    }

    // Fills in the length placeholder written before start with the size of the data since then.
    public static void closeObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits in the 4 bytes just before start. Example: start 8 and end 20 write
        // the length 12 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restores the position to end so the next write appends after the payload instead of
        // overwriting it.
        parcel.setDataPosition(end);
    }

    // Writes a non-null marker, then the parcelable, then replaces the marker with the written size.
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int lengthPosition = parcel.dataPosition();
        // Reserves a 4-byte slot without a field id; it is overwritten below with the byte count
        // the parcelable wrote, measured from startPosition.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(endPosition - startPosition);
        // Moves back to the end so later writes follow the nested data.
        parcel.setDataPosition(endPosition);
    }

    // Field id in the low 16 bits, data size in the high 16 bits.
    public static void writeHeader(Parcel parcel, int fieldCode, int dataSize) {
        // Neither part is masked, so both must fit in 16 bits. Example: id 5 with size 8 gives
        // 0x00080005.
        parcel.writeInt(fieldCode | dataSize << 16);
    }

    public static void writeBooleanField(@NonNull Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // A boolean takes a full 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObjectField(@NonNull Parcel parcel, int id, @NonNull Boolean value, boolean nullable) {
        // Null handling shared by every boxed and object writer: with nullable false the field is
        // left out entirely, and with nullable true a header of size 0 marks it as present but
        // empty.
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeByteArrayField(@NonNull Parcel parcel, int id, @NonNull byte[] value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        // Variable-length payloads go through the object header so their byte length can be
        // patched in afterwards.
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeBundleField(@NonNull Parcel parcel, int id, @NonNull Bundle value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeBundle(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeDoubleField(@NonNull Parcel parcel, int id, double value) {
        // Doubles record 8 bytes in the header, as longs do.
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleObjectField(@NonNull Parcel parcel, int id, @NonNull Double value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloatObjectField(@NonNull Parcel parcel, int id, @NonNull Float value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeBinderField(@NonNull Parcel parcel, int id, @NonNull IBinder value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeIntField(@NonNull Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntegerObjectField(@NonNull Parcel parcel, int id, @NonNull Integer value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArrayField(@NonNull Parcel parcel, int id, @NonNull int[] value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeIntArray(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeLongField(@NonNull Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeLongArrayField(@NonNull Parcel parcel, int id, @NonNull long[] value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeLongArray(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeParcelableField(@NonNull Parcel parcel, int id, @NonNull Parcelable value, int flags, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        // The parcelable's own fields are written straight into this field's payload, with no
        // length prefix of their own, unlike array and list elements.
        value.writeToParcel(parcel, flags);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeLongObjectField(@NonNull Parcel parcel, int id, @NonNull Long value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeStringField(@NonNull Parcel parcel, int id, @NonNull String value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeString(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeStringListField(@NonNull Parcel parcel, int id, @NonNull List<String> value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeStringList(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static void writeStringArrayField(@NonNull Parcel parcel, int id, @NonNull String[] value, boolean nullable) {
        if (value == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        parcel.writeStringArray(value);
        closeObjectHeader(parcel, lengthPosition);
    }

    public static <T extends Parcelable> void writeParcelableArrayField(@NonNull Parcel parcel, int id, @NonNull T[] items, int flags, boolean nullable) {
        if (items == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        int size = items.length;
        // The element count comes first; then each element is either a single 0 for null or a
        // length-prefixed parcelable from writeNestedParcelable.
        parcel.writeInt(size);
        int index = 0;
        while (index < size) {
            Parcelable parcelable = items[index];
            if (parcelable == null) {
                // A null element takes one int, 0, in place of the length prefix.
                parcel.writeInt(0);
                ++index;
                continue;
            }
            // The caller's flags are passed on to every non-null element.
            writeNestedParcelable(parcel, parcelable, flags);
            ++index;
        }
        // The patched length covers the count and all elements together.
        closeObjectHeader(parcel, lengthPosition);
    }

    public static <T extends Parcelable> void writeParcelableListField(@NonNull Parcel parcel, int id, @NonNull List<T> items, boolean nullable) {
        if (items == null) {
            if (!nullable)
                return;
            writeHeader(parcel, id, 0);
            return;
        }
        int lengthPosition = writeObjectHeader(parcel, id);
        int size = items.size();
        parcel.writeInt(size);
        int index = 0;
        while (index < size) {
            Parcelable parcelable = items.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
                ++index;
                continue;
            }
            // List elements are always written with flags 0, while the array variant passes its
            // flags through.
            writeNestedParcelable(parcel, parcelable, 0);
            ++index;
        }
        closeObjectHeader(parcel, lengthPosition);
    }
}

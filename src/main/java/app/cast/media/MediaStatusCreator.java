/*
 * Rebuilds a NotificationOptions from a safe parcel. It finds where the object ends, then loops
 * over field headers, storing each recognised field id into its local and skipping the rest,
 * checks that reading stayed within the object, and passes every local to the NotificationOptions
 * constructor in field-id order.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class MediaStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Object fields start null and primitives start at 0 or false, so any field missing from
        // the parcel reaches the constructor with that default.
        ArrayList<String> stringList = null;
        IBinder binder = null;
        // Gives the position where this object's fields stop, which both the loop bound and the
        // final check use.
        int objectEnd = SafeParcelReader.readObjectEnd(parcel);
        int[] intArray = null;
        String stringValue = null;
        long longValue = 0L;
        // firstFlag and secondFlag hold fields 34 and 35 respectively.
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Integer fields, named after their field ids 6 to 32
        int intValue6 = 0;
        int intValue7 = 0;
        int intValue8 = 0;
        int intValue9 = 0;
        int intValue10 = 0;
        int intValue11 = 0;
        int intValue12 = 0;
        int intValue13 = 0;
        int intValue14 = 0;
        int intValue15 = 0;
        int intValue16 = 0;
        int intValue17 = 0;
        int intValue18 = 0;
        int intValue19 = 0;
        int intValue20 = 0;
        int intValue21 = 0;
        int intValue22 = 0;
        int intValue23 = 0;
        int intValue24 = 0;
        int intValue25 = 0;
        int intValue26 = 0;
        int intValue27 = 0;
        int intValue28 = 0;
        int intValue29 = 0;
        int intValue30 = 0;
        int intValue31 = 0;
        int intValue32 = 0;
        // Each pass reads one field header; the id taken from it picks the branch, and the same
        // header is passed to the read call for that field.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 has no case here and so falls to default, as do ids above 35.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // Field 2 is a list of strings, 3 an int array, 4 a long and 5 a string; 6
                    // through 32 are all ints.
                    stringList = SafeParcelReader.createStringArrayList(parcel, header);
                    break;
                case 3:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Each int case reads a single int into the local whose suffix equals the
                    // field id; a mismatch would go unnoticed because every one of them has the
                    // same type.
                    intValue6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    intValue7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    intValue8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    intValue9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    intValue10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    intValue11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    intValue12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    intValue13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    intValue14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    intValue15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    intValue16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    intValue17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    intValue18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    intValue19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    intValue20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    intValue21 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    intValue22 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    intValue23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    intValue24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    intValue25 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    intValue26 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    intValue27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    intValue28 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    intValue29 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    intValue30 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    intValue31 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    intValue32 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    // Field 33 arrives as a raw IBinder and is handed to the constructor without
                    // wrapping; 34 and 35 are booleans.
                    binder = SafeParcelReader.createIBinder(parcel, header);
                    break;
                case 34:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping by header moves past an unknown field's data so the loop stays
                    // aligned on the next header; a repeated known id simply overwrites the
                    // earlier value.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Verifies the reads did not run past objectEnd before the object is built.
        SafeParcelReader.checkNoOverread(parcel, objectEnd);
        // Argument order follows field ids: list, array, long, string, the 27 ints from 6 to 32,
        // binder, then the two flags; reordering either side silently swaps values of the same
        // type.
        return new NotificationOptions(stringList, intArray, longValue, stringValue, intValue6, intValue7, intValue8, intValue9, intValue10, intValue11, intValue12, intValue13, intValue14, intValue15, intValue16, intValue17, intValue18, intValue19, intValue20, intValue21, intValue22, intValue23, intValue24, intValue25, intValue26, intValue27, intValue28, intValue29, intValue30, intValue31, intValue32, binder, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Typed array for Parcelable.Creator, sized as requested and filled with nulls.
        return new NotificationOptions[size];
    }
}

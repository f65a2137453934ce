/*
 * A Parcelable creator that rebuilds an AdBreakInfo from a safe-parcel object. It reads fields by
 * id up to the object's end position, keeps defaults for fields that are absent, skips ids it does
 * not know, and checks the stopping point after the loop.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TrackInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so reading never continues into data that
        // follows this object.
        int end = SafeParcelReader.readObjectEnd(parcel);
        // These defaults (0, null and false) stand in for fields missing from the parcel. For
        // example, a parcel without field 6 yields a null texts array.
        long firstTime = 0L;
        String text = null;
        String[] texts = null;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        long secondTime = 0L;
        boolean firstFlag = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids do not follow the constructor order: texts (id 6) is passed before
            // secondFlag (id 7) but after firstFlag (id 5), which in turn comes after secondTime
            // (id 4).
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    texts = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped whole, so a parcel carrying extra fields still
                    // parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Runs once the loop has reached end, after every known field has been read.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new AdBreakInfo(firstTime, text, secondTime, firstFlag, texts, secondFlag, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every element null, as Parcelable.Creator
        // expects.
        return new AdBreakInfo[size];
    }
}

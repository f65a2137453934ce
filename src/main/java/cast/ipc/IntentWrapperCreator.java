/*
 * Rebuilds an IntentWrapper from a parcel written by IntentWrapper.writeToParcel. It reads the
 * object's end position, walks each field header up to it, and keeps only field 1 as the Intent.
 */
package cast.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class IntentWrapperCreator implements Parcelable.Creator<IntentWrapper> {
    public IntentWrapperCreator() {
    }

    @Override
    public final IntentWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        Intent intent = null;

        // Unknown field ids are skipped rather than rejected. A parcel with extra fields still
        // decodes.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // If field 1 never appears, intent stays null and the wrapper is built with null.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new IntentWrapper(intent);
    }

    @Override
    public final IntentWrapper[] newArray(int size) {
        return new IntentWrapper[size];
    }
}

/*
 * Rebuilds an InvocationBatch from a safe parcel by walking field headers until the object's end
 * position. It reads field 1 as the version and field 2 as a typed list of InvocationRecord.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class InvocationBatchCreator implements Parcelable.Creator<InvocationBatch> {
    @Override
    public final InvocationBatch createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedArrayList(parcel, header, InvocationRecord.CREATOR);
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new InvocationBatch(i, arrayList);
    }

    @Override
    public final InvocationBatch[] newArray(int i) {
        return new InvocationBatch[i];
    }
}

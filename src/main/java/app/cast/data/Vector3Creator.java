/*
 * Rebuilds a TripleFloat from a safe parcel whose field ids 2, 3 and 4 hold floats, passed on as
 * x, y and z. A missing component stays 0.0, and unknown ids are skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class Vector3Creator implements Parcelable.Creator {
    public Vector3Creator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        float x = 0.0F;
        float y = 0.0F;
        float z = 0.0F;

        // Reading continues until the position reaches the object's end, so fields absent from the
        // parcel never cause a read past it.
        while(parcel.dataPosition() < end) {
            int parameter = SafeParcelReader.readHeader(parcel);
            int identifier = SafeParcelReader.getFieldId(parameter);
            switch (identifier) {
                case 2:
                    x = SafeParcelReader.readFloat(parcel, parameter);
                    break;
                case 3:
                    y = SafeParcelReader.readFloat(parcel, parameter);
                    break;
                case 4:
                    z = SafeParcelReader.readFloat(parcel, parameter);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parameter);
            }
        }

        SafeParcelReader.checkNoOverread(parcel, end);
        return new TripleFloat(x, y, z);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TripleFloat[size];
    }
}

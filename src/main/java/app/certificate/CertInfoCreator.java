package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class CertInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CertInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readObjectEnd(parcel);
        String pkg = null;
        int min = 0, max = 0;
        boolean flag = false;
        while (parcel.dataPosition() < start) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    pkg = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    min = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    max = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.checkNoOverread(parcel, start);
        return new CertInfo(flag, pkg, min, max);
    }
}

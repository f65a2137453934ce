package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readObjectEnd(parcel);
        String pkg = null;
        IBinder svc = null;
        boolean flag1 = false, flag2 = false;
        while (parcel.dataPosition() < start) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    pkg = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    svc = ParcelReader.createIBinder(parcel, header);
                    break;
                case 3:
                    flag1 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag2 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.checkNoOverread(parcel, start);
        return new ConnectionInfo(pkg, svc, flag1, flag2);
    }
}

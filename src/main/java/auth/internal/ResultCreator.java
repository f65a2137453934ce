package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Creates SessionResult instance from Parcel. */
public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String sessionId = null;
        CastSessionInfo sessionInfo = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = ParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                sessionInfo = ParcelReader.createParcelable(parcel, header, CastSessionInfo.CREATOR);
            }
        }
        ParcelReader.checkNoOverread(parcel, end);
        return new SessionResult(sessionId, sessionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionResult[i];
    }
}

/*
 * Rebuilds CallbackResult objects from the safe-parcel form that CallbackResult writes, reading
 * fields by id rather than by position.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.AccountInfo;

import app.parcel.SafeParcelReader;

/**
 * Creates {@link CallbackResult} instances from parcels.
 */
public final class CallbackResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readObjectEnd gives the position just past this object, which bounds the loop below.
        int index = SafeParcelReader.readObjectEnd(parcel);

        // These defaults remain when a field is missing, so a parcel holding only field 1 yields a
        // result with a null payload.
        int code = 0;
        AccountInfo payload = null;

        while (parcel.dataPosition() < index) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
                    break;

                default:
                    // Unknown ids are skipped so that parcels carrying extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(parcel, index);
        return new CallbackResult(code, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallbackResult[size];
    }
}

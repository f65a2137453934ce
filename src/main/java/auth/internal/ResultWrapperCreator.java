/*
 * Rebuilds a ResultWrapper from a safe-parcel stream by walking field headers up to the object's
 * end, taking field 1 as ProviderTokens.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a ResultWrapper back from a parcel, by the field ids its writeToParcel uses.
 */
public final class ResultWrapperCreator implements Parcelable.Creator<ResultWrapper> {
    @Override
    public final ResultWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        ProviderTokens wrapped = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any id other than 1 is skipped, so the wrapped value stays null if field 1 is
            // absent.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    wrapped = SafeParcelReader.createParcelable(parcel, header, ProviderTokens.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the walk ended at the object's recorded end offset.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ResultWrapper(wrapped);
    }

    @Override
    public final ResultWrapper[] newArray(int size) {
        return new ResultWrapper[size];
    }
}

/*
 * Decodes a ResolveAccountRequest from a safe-parcel encoded Parcel. It reads where the object
 * ends, then consumes tagged fields up to that point, matching the ids written by
 * ResolveAccountRequest.writeToParcel.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.certificate.ConnectionResult;

import app.parcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Defaults for absent fields are a null result and binder, version 0 and both flags false.
        // For example, a parcel with only field 1 set to 3 yields version 3, a null accessor and a
        // null account.
        ConnectionResult result = null;
        IBinder binder = null;
        int version = 0;
        boolean resolveAccount = false;
        boolean saveDefaultAccount = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.createIBinder(parcel, header);
                    break;
                case 3:
                    result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    resolveAccount = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped, so a parcel with extra field ids still decodes; a
                // repeated id keeps the last value read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop to check the final read position against end.
        SafeParcelReader.checkNoOverread(parcel, end);
        // Arguments follow the constructor's positional order: version first, then binder, result
        // and the two flags.
        return new ResolveAccountRequest(version, binder, result, resolveAccount, saveDefaultAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResolveAccountRequest[i];
    }
}

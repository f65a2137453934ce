/*
 * Rebuilds a ResultBundle from a safe-parcel encoded Parcel. It reads where the object ends, then
 * loops over tagged fields. Each field goes by id to a typed reader, and unknown ids are skipped.
 * At the end it checks that reading did not pass the end offset.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.certificate.Feature;

import app.parcel.SafeParcelReader;

public final class BundleResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        // Fields missing from the parcel keep these defaults: null for the bundle, features and
        // account response, and 0 for the int. If an id repeats, the value read last wins.
        Bundle bundle = null;
        Feature[] features = null;
        AccountResponse accountResponse = null;
        int n = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    accountResponse = SafeParcelReader.createParcelable(parcel, header, AccountResponse.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new ResultBundle(bundle, features, n, accountResponse);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ResultBundle[n];
    }
}

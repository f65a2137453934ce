/*
 * Carries extras, a feature array, a version and an optional account response as safe-parcel
 * fields 1 to 4, with BundleResultCreator as the CREATOR.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.certificate.Feature;

import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public final class ResultBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultBundle> CREATOR = new BundleResultCreator();
    public Bundle extras;
    public Feature[] features;
    public int version;

    @Nullable
    public AccountResponse connectionInfo;

    /**
     * Leaves every field null or 0 for callers to set directly, since the fields are public and
     * not final.
     */
    public ResultBundle() {
    }

    public ResultBundle(Bundle extras, Feature[] features, int version, @Nullable AccountResponse connectionInfo) {
        this.extras = extras;
        this.features = features;
        this.version = version;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBundleField(parcel, 1, this.extras, false);
        ParcelWriter.writeParcelableArrayField(parcel, 2, this.features, i, false);
        ParcelWriter.writeIntField(parcel, 3, this.version);
        // The flags argument is passed on to the nested parcelables in fields 2 and 4.
        ParcelWriter.writeParcelableField(parcel, 4, this.connectionInfo, i, false);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}

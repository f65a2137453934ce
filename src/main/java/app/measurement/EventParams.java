/*
 * Wraps a Bundle of event parameters as a parcelable, iterable value. The getters read straight
 * from the bundle, and iteration is handed to StringKeyIterator. Writing to a parcel stores a copy
 * of the bundle as field 2 inside an object header.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class EventParams extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new BundleRequest();
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Bundle getBundle(EventParams params) {
        return params.bundle;
    }

    public final int size() {
        return this.bundle.size();
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    /**
     * A missing key gives 0 rather than null, because Bundle.getLong returns 0 for absent keys.
     * getDouble behaves the same way and returns 0.0.
     */
    public final Long getLong(String str) {
        return Long.valueOf(this.bundle.getLong(str));
    }

    public final Double getDouble(String str) {
        return Double.valueOf(this.bundle.getDouble(str));
    }

    public final Object get(String str) {
        return this.bundle.get(str);
    }

    public final String getString(String str) {
        return this.bundle.getString(str);
    }

    @Override // java.lang.Iterable
    public final Iterator<String> iterator() {
        return new StringKeyIterator(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        // The bundle is copied before it is written, so the parcel holds the entries present at
        // this moment.
        ParcelWriter.writeBundleField(parcel, 2, copyBundle(), false);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}

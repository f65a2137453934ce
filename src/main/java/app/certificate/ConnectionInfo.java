/*
 * Immutable value: the constructor stores its four arguments without checks, and writeToParcel
 * serializes them in safe-parcel form for CREATOR to rebuild on the other side of a binder call.
 */
package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * A package to verify against the trusted certificates: its name, its certificate binder and two
 * flags. Parcelled as field ids 1 to 4, read by ConnectionInfoCreator.
 */
public final class ConnectionInfo extends AbstractSafeParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    public final String packageName;
    @Nullable
    public final IBinder certificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public ConnectionInfo(String packageName, @Nullable IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.packageName = packageName;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned here must be handed to endObjectHeader after the last field is
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        // These field ids and types must stay in step with ConnectionInfoCreator, which reads the
        // fields back by id.
        ParcelWriter.writeStringField(parcel, 1, packageName, false);
        ParcelWriter.writeBinderField(parcel, 2, certificateBinder, false);
        ParcelWriter.writeBooleanField(parcel, 3, allowTestKeys);
        ParcelWriter.writeBooleanField(parcel, 4, ignoreTestKeysOverride);
        ParcelWriter.endObjectHeader(parcel, start);
    }
}

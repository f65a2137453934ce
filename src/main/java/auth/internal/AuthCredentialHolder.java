/*
 * Parcelable holder for a provider id, an IdpResponse credential and an optional tenant id.
 * writeToParcel writes them as numbered fields inside an object header, and CREATOR rebuilds
 * instances from a parcel.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.auth.credential.IdpResponse;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class AuthCredentialHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthCredentialHolder> CREATOR = new ResponseCreator();
    public final String providerId;
    public final IdpResponse credential;
    @Nullable
    public final String tenantId;

    public AuthCredentialHolder(String providerId, IdpResponse credential, @Nullable String tenantId) {
        this.providerId = providerId;
        this.credential = credential;
        this.tenantId = tenantId;
    }

    public final IdpResponse getCredential() {
        return this.credential;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to endObjectHeader after all fields are
        // written, so that the header can cover them.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 are the only link between these values and whatever reads the parcel
        // back, so they must not be renumbered.
        ParcelWriter.writeStringField(parcel, 1, this.providerId, false);
        ParcelWriter.writeParcelableField(parcel, 2, this.credential, i, false);
        ParcelWriter.writeStringField(parcel, 3, this.tenantId, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}

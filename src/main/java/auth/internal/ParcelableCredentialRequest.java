/*
 * Parcelable carrier for a provider id, a provider list and an optional OAuth credential.
 * writeToParcel stores them as fields 1, 2 and 3 inside an object header, which is the layout
 * ParcelableCredentialCreator reads back through CREATOR.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.auth.UserInfoConverter;
import app.auth.credential.OAuthCredential2;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import java.util.List;

public final class ParcelableCredentialRequest extends AbstractSafeParcelable {
  public final OAuthCredential2 credential;
  public final String providerId;
  public final List providers;

  public static final Parcelable.Creator<ParcelableCredentialRequest> CREATOR = new ParcelableCredentialCreator();

  public ParcelableCredentialRequest(String providerId, List providers, @Nullable OAuthCredential2 credential) {
    this.providerId = providerId;
    this.providers = providers;
    this.credential = credential;
  }

  public final OAuthCredential2 getCredential() {
      return credential;
  }

  public final String getProviderId() {
      return providerId;
  }

  public final List getProviders() {
      // Returns the stored list passed through UserInfoConverter on each call, not the raw list
      // kept in providers.
      return UserInfoConverter.toUserInfoList(providers);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // endObjectHeader needs the returned header position to close the object after all three
    // fields are written.
    int objectHeader = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeStringField(parcel, 1, providerId, false);
    ParcelWriter.writeParcelableListField(parcel, 2, providers, false);
    ParcelWriter.writeParcelableField(parcel, 3, credential, flags, false);
    ParcelWriter.endObjectHeader(parcel, objectHeader);
  }
}

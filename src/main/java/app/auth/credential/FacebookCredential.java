/*
 * Wraps a Facebook access token as a parcelable credential with provider ID "facebook.com".
 * toIdpResponse converts a credential into ProviderTokens, copy rebuilds it from the token, and
 * writeToParcel stores only the token under field id 1.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import auth.internal.ProviderTokens;

/** Implements AuthCredential for Facebook. */
public class FacebookCredential extends AuthCredential {
  @NonNull public static final Parcelable.Creator<FacebookCredential> CREATOR = new ValueCreator();

  public final String accessToken;

  public FacebookCredential(String accessToken) {
    // copy reuses this constructor, so the token passes Preconditions.checkNotEmpty again on each
    // copy.
    this.accessToken = Preconditions.checkNotEmpty(accessToken);
  }

  /**
   * Builds an ProviderTokens from the credential.
   *
   * @param credential the credential to process
   * @param pendingToken an optional pending token
   */
  @NonNull
  public static ProviderTokens toIdpResponse(
      @NonNull FacebookCredential credential, @Nullable String pendingToken) {
    Preconditions.checkNotNull(credential);
    // Only the second argument (token), the third (provider ID) and the seventh (pendingToken) are
    // filled, and every other position is null.
    return new ProviderTokens(
        null, credential.accessToken, credential.getProviderId(), null, null, null, pendingToken, null, null);
  }


  /** @return The provider ID. */
  @Override
  @NonNull
  public String getProviderId() {
    return "facebook.com";
  }

  @NonNull
  @Override
  public final AuthCredential copy() {
    return new FacebookCredential(accessToken);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int after = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, accessToken, false);
    ParcelWriter.endObjectHeader(dest, after);
  }
}

/*
 * Holds a Twitter token and secret as a parcelable credential with provider ID "twitter.com".
 * toIdpResponse maps both into ProviderTokens and copy rebuilds from them. writeToParcel writes
 * token as id 1 and secret as id 2, matching TwitterCredentialCreator.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import auth.internal.ProviderTokens;

/** Implements AuthCredential for Twitter. */
public class TwitterCredential extends AuthCredential {
  @NonNull public static final Parcelable.Creator<TwitterCredential> CREATOR = new TwitterCredentialCreator();

  public String token;
  public String secret;

  public TwitterCredential(@NonNull String token, @NonNull String secret) {
    // Both values pass Preconditions.checkNotEmpty, so a parcel read missing either field reaches
    // this check with null.
    this.token = Preconditions.checkNotEmpty(token);
    this.secret = Preconditions.checkNotEmpty(secret);
  }

  public static ProviderTokens toIdpResponse(
      @NonNull TwitterCredential credential, @Nullable String pendingToken) {
    Preconditions.checkNotNull(credential);
    // Token goes second and secret fifth, alongside provider ID third and pendingToken seventh.
    return new ProviderTokens(
        null, credential.token, credential.getProviderId(), null, credential.secret, null, pendingToken, null, null);
  }

  /** @return The provider ID. */
  @Override
  @NonNull
  public String getProviderId() {
    return "twitter.com";
  }

  @NonNull
  @Override
  public final AuthCredential copy() {
    return new TwitterCredential(token, secret);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int after = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, token, false);
    ParcelWriter.writeStringField(dest, 2, secret, false);
    ParcelWriter.endObjectHeader(dest, after);
  }
}

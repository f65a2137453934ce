/*
 * Wraps a Play Games player ID as a parcelable credential with provider ID "playgames.google.com".
 * It can be converted to ProviderTokens, copied, and written to a parcel as field id 1.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import auth.internal.ProviderTokens;

/** Implements AuthCredential Play Games. */
public class PlayGamesCredential extends AuthCredential {
  @NonNull public static final Parcelable.Creator<PlayGamesCredential> CREATOR = new ProviderCreator();

  public final String playerId;

  public PlayGamesCredential(@NonNull String playerId) {
    // The player ID passes Preconditions.checkNotEmpty here, and copy re-enters this constructor.
    this.playerId = Preconditions.checkNotEmpty(playerId);
  }

  /**
   * Builds an ProviderTokens from the credential.
   *
   * @param credential the credential to process
   * @param pendingToken an optional pending token
   */
  public static ProviderTokens toIdpResponse(
      @NonNull PlayGamesCredential credential, @Nullable String pendingToken) {
    Preconditions.checkNotNull(credential);
    // Unlike the Facebook and Twitter versions, no token is set: the player ID goes in the sixth
    // position, with provider ID third and pendingToken seventh.
    return new ProviderTokens(
        null, null, credential.getProviderId(), null, null, credential.playerId, pendingToken, null, null);
  }

  /** @return The provider ID. */
  @NonNull
  @Override
  public String getProviderId() {
    return "playgames.google.com";
  }

  @NonNull
  @Override
  public final AuthCredential copy() {
    return new PlayGamesCredential(playerId);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int after = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, playerId, false);
    ParcelWriter.endObjectHeader(dest, after);
  }
}

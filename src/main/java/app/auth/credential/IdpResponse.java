/*
 * Carries the outcome of an identity-provider sign-in: provider ID, tokens, secret, new-user and
 * verified flags, a pending token, sign-in method, error code and display name. It can be built
 * fully through the ten-argument constructor or partly from an IdpResponseBuilder. The builder
 * path copies only provider ID, access token, ID token, pending token and the two flags. Sign-in
 * method and error code can be set after construction, and writeToParcel writes all ten fields
 * under ids 1 to 10.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class IdpResponse extends AbstractSafeParcelable {

  @NonNull
    public static final Parcelable.Creator<IdpResponse> CREATOR = new PhoneCredentialCreator();

  public final String providerId;
  public final String accessToken;
  public final String secret;
  public final String idToken;
  public final boolean isNewUser;
  @Nullable public final String pendingToken;
  public final boolean isVerified;
  /**
   * signInMethod, errorCode and displayName are not final, and the first two can change later
   * through their setters.
   */
  public String signInMethod;
  public int errorCode;
  public String displayName;

  public IdpResponse(
      String providerId,
      String accessToken,
      String secret,
      String idToken,
      boolean isNewUser,
      String pendingToken,
      boolean isVerified,
      String signInMethod,
      int errorCode,
      String displayName) {
    // Values are stored exactly as passed, with no null or empty checks, unlike the credential
    // classes.
    this.providerId = providerId;
    this.accessToken = accessToken;
    this.secret = secret;
    this.idToken = idToken;
    this.isNewUser = isNewUser;
    this.pendingToken = pendingToken;
    this.isVerified = isVerified;
    this.signInMethod = signInMethod;
    this.errorCode = errorCode;
    this.displayName = displayName;
  }

  /**
   * Builder-based construction leaves secret, displayName and signInMethod null and errorCode 0,
   * since the builder does not supply them.
   */
  public IdpResponse(IdpResponseBuilder builder) {
    this.providerId = IdpResponseBuilder.getProviderId(builder);
    // getSecretValue returns the builder's accessToken field, so access token is still copied into
    // access token.
    this.accessToken = IdpResponseBuilder.getSecretValue(builder);
    this.secret = null;
    this.idToken = IdpResponseBuilder.getIdToken(builder);
    this.isNewUser = IdpResponseBuilder.isNewUserFlag(builder);
    this.pendingToken = IdpResponseBuilder.getPendingToken(builder);
    this.isVerified = IdpResponseBuilder.isVerifiedFlag(builder);
    this.displayName = null;
  }

  /** Get an empty response. */
  @NonNull
  public static IdpResponse empty() {
    // The builder ignores its argument and none of its fields are set here, so the result has null
    // strings, false flags and error code 0.
    return new IdpResponse(new IdpResponseBuilder(null));
  }

  /** @return True if the ID provider's token was verified. */
  public boolean isVerified() {
    return isVerified;
  }

  /** @return True if the response is for a new user. */
  public boolean isNewUser() {
    return isNewUser;
  }

  @Nullable
  public String getPendingToken() {
    return pendingToken;
  }

  @Nullable
  public String getAccessToken() {
    return accessToken;
  }

  @Nullable
  public String getIdToken() {
    return idToken;
  }

  /** @return The ProviderId for this sign in operation. */
  @NonNull
  public String getProviderId() {
    return providerId;
  }

  public final int getErrorCode() {
    return errorCode;
  }

  @Nullable
  public final String getSecret() {
    return secret;
  }

  @NonNull
  public final String getSignInMethod() {
    return signInMethod;
  }

  public final void setSignInMethod(@NonNull String string) {
    signInMethod = string;
  }

  public final void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  @NonNull
  public final String getDisplayName() {
    return displayName;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // The ten ids follow field declaration order: ids 5 and 7 are booleans, id 9 is an int, and
    // all others are strings.
    int after = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, getProviderId(), false);
    ParcelWriter.writeStringField(dest, 2, getAccessToken(), false);
    ParcelWriter.writeStringField(dest, 3, secret, false);
    ParcelWriter.writeStringField(dest, 4, getIdToken(), false);
    ParcelWriter.writeBooleanField(dest, 5, isNewUser());
    ParcelWriter.writeStringField(dest, 6, getPendingToken(), false);
    ParcelWriter.writeBooleanField(dest, 7, isVerified());
    ParcelWriter.writeStringField(dest, 8, signInMethod, false);
    ParcelWriter.writeIntField(dest, 9, errorCode);
    ParcelWriter.writeStringField(dest, 10, displayName, false);
    ParcelWriter.endObjectHeader(dest, after);
  }

  /** Builder for {@link IdpResponse}. */
  public static class IdpResponseBuilder {
  public String providerId;
  public String accessToken;
  public String secret;
  @Nullable public String idToken;
  public boolean isNewUser;
  public String pendingToken;
  /**
   * isVerified starts false explicitly; the other fields take Java defaults of null or false.
   */
  public boolean isVerified = false;

    /**
     * The AuthUtils argument is ignored and no field is set, so every value starts at its default.
     */
    public IdpResponseBuilder(AuthUtils AuthUtils) {}

    /**
     * These static accessors read builder fields, and the IdpResponse builder constructor calls
     * them to fill its own fields.
     */
    public static String getIdToken(IdpResponseBuilder IpcConstants) {
      return IpcConstants.idToken;
    }

    public static String getAccessToken(IdpResponseBuilder IpcConstants) {
      return IpcConstants.secret;
    }

    public static String getPendingToken(IdpResponseBuilder IpcConstants) {
      return IpcConstants.pendingToken;
    }
    public static String getSecretValue(IdpResponseBuilder IpcConstants) {
      return IpcConstants.accessToken;
    }

    public static boolean isNewUserFlag(IdpResponseBuilder IpcConstants) {
      return IpcConstants.isNewUser;
    }

    public static String getProviderId(IdpResponseBuilder IpcConstants) {
      return IpcConstants.providerId;
    }

    public static boolean isVerifiedFlag(IdpResponseBuilder IpcConstants) {
      return IpcConstants.isVerified;
    }
  }
}

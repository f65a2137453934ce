package app.auth.credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * idToken, accessToken and authCredential stay null until their setters are called.
 */
public final class OAuthCredentialBuilder extends OAuthCredential {
  @Nullable public String idToken;
  @Nullable public String accessToken;
  @Nullable public AuthCredential authCredential;

  public OAuthCredentialBuilder(
      @NonNull String providerId, @NonNull String signInMethodForLinking) {
    // Both arguments go straight to the OAuthCredential constructor, which rejects an empty first
    // argument.
    super(providerId, signInMethodForLinking);
  }

  /** Sets the attached credential. */
  @NonNull
  public final OAuthCredentialBuilder setAuthCredential(@NonNull AuthCredential authCredential) {
    // Each setter returns this, so calls can be chained.
    this.authCredential = authCredential;
    return this;
  }

  /**
   * Sets the ID token.
   *
   * @param idToken The ID token to set on the credential builder.
   */
  @NonNull
  public final OAuthCredentialBuilder setIdToken(@NonNull String idToken) {
    this.idToken = idToken;
    return this;
  }

  /**
   * Sets the access token.
   *
   * @param accessToken The access token to set on the credential builder.
   */
  @NonNull
  public final OAuthCredentialBuilder setAccessToken(@NonNull String accessToken) {
    this.accessToken = accessToken;
    return this;
  }
}

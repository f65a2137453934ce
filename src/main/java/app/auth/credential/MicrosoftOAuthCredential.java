/*
 * OAuth credential subtype that only forwards its token and provider ID to OAuthCredential.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public final class MicrosoftOAuthCredential extends OAuthCredential {
  public MicrosoftOAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(token, providerId);
  }
}

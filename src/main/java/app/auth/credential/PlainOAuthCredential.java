/*
 * OAuthCredential subclass adding nothing; token and provider ID go straight to the parent.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public class PlainOAuthCredential extends OAuthCredential {
  public PlainOAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(token, providerId);
  }
}

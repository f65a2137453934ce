/*
 * OAuthCredential subtype with no added state; its constructor just forwards both arguments.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public final class GoogleOAuthCredential extends OAuthCredential {
  public GoogleOAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(token, providerId);
  }
}

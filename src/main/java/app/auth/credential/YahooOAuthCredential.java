/*
 * OAuth credential with no extra fields or behavior beyond OAuthCredential's token and provider
 * ID.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public class YahooOAuthCredential extends OAuthCredential {
  public YahooOAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(token, providerId);
  }
}

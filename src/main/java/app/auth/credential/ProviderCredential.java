/*
 * Adds an optional secret to the provider id and id token that YahooOAuthCredential stores.
 */
package app.auth.credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProviderCredential extends YahooOAuthCredential {

  @Nullable public final String secret;

  public ProviderCredential(
    @NonNull String providerId,
    @NonNull String idToken,
    @Nullable String secret
  ) {
    super(providerId, idToken);
    this.secret = secret;
  }
}

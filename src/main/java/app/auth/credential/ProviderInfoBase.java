/*
 * Extends OAuthCredential with a mutable ProviderInfo reference; the access token becomes the
 * parent's checked token, while the ProviderInfo is stored unchecked.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

/** OAuthCredential that also carries a {@link ProviderInfo}. */
public class ProviderInfoBase extends OAuthCredential {
  public ProviderInfo providerInfo;

  public ProviderInfoBase(
      @NonNull String accessToken,
      @NonNull String providerId,
      @NonNull ProviderInfo providerInfo) {
    super(accessToken, providerId);
    this.providerInfo = providerInfo;
  }
}

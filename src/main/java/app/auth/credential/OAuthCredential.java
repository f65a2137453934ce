/*
 * Pairs a provider ID, handed to CredentialBase, with a token stored after
 * Preconditions.checkNotEmpty returns it.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

import app.common.CredentialBase;

import app.connection.Preconditions;

public class OAuthCredential extends CredentialBase {
  public final String token;

  public OAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(providerId);
    this.token = Preconditions.checkNotEmpty(token);
  }
}

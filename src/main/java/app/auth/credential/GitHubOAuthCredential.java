/*
 * Adds nothing to OAuthCredential; both constructor arguments are passed straight through.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public final class GitHubOAuthCredential extends OAuthCredential {
  public GitHubOAuthCredential(@NonNull String token, @NonNull String providerId) {
    super(token, providerId);
  }
}

/*
 * Hands the email and password unchanged to the OAuthCredential constructor; adds no fields.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public final class EmailPasswordCredential extends OAuthCredential {
  public EmailPasswordCredential(
    @NonNull String email,
    @NonNull String password
  ) {
    super(email, password);
  }
}

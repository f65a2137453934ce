/*
 * Passes both strings unchanged to the OAuthCredential constructor and adds no state.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public final class EmailCredential extends OAuthCredential {

  public EmailCredential(@NonNull String email, @NonNull String extra) {
    super(email, extra);
  }
}

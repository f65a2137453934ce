/*
 * Abstract callback base with a shared "PhoneAuthProvider" logger; subclasses must implement
 * onVerified for a CredentialBase.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

import app.common.CredentialBase;
import app.logging.Logger;

public abstract class PhoneAuthProviderBase {
  public static final Logger LOG = new Logger("PhoneAuthProvider");

  public abstract void onVerified(@NonNull CredentialBase credential);

}

package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Makes the primitive of a serialized key.
 */
public interface KeyHandler {
    CryptoPrimitive createPrimitive(DelegateProvider key) throws GeneralSecurityException;
}

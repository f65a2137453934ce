package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Contract for encrypting bytes under an EncryptionContext and for returning key bytes; both
 * methods may throw GeneralSecurityException.
 */
public interface Encryptor {
    byte[] encrypt(byte[] input, EncryptionContext context) throws GeneralSecurityException;

    byte[] getKeyBytes() throws GeneralSecurityException;
}

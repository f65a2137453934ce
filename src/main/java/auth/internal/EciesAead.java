package auth.internal;

import java.security.GeneralSecurityException;

/**
 * The data encryption of an ECIES scheme: its key size and its cipher for a derived key.
 */
public interface EciesAead {
    int getKeySize();

    AeadPrimitive createCipher(byte[] key) throws GeneralSecurityException;
}

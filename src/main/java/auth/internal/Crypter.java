package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Cryptographic primitive that generates keys and processes byte arrays.
 */
public interface Crypter {
    byte[] generateKey() throws GeneralSecurityException;

    byte[] encrypt(byte[] input, byte[] key, byte[] nonce64, byte[] aad) throws GeneralSecurityException;

    int getNonceSize();
}

package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Decrypts what a public key encrypted.
 */
public interface HybridDecrypt {
    byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException;
}

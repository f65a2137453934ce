/*
 * Encrypts with AES-GCM under a key fixed at construction, taking the nonce from the caller on
 * each call. Associated data is authenticated only when it is non-null. The result is the
 * ciphertext with its tag appended, with the nonce placed in front when prependNonce is set.
 */
package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a 128-bit tag; the nonce goes in front of the ciphertext when prependNonce is set.
 */
public final class AesGcmImpl {
    public final SecretKeySpec key;
    public final boolean prependNonce;

    public AesGcmImpl(byte[] key, boolean prependNonce) {
        this.key = new SecretKeySpec(key, "AES");
        this.prependNonce = prependNonce;
    }

    public final byte[] encrypt(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A fresh Cipher on each call means concurrent calls share no cipher state.
        Cipher cipher = (Cipher) CryptoEngines.CIPHER.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        byte[] sealed = cipher.doFinal(plaintext);
        if (!prependNonce) {
            return sealed;
        }
        // With a 12-byte nonce and 20 bytes of plaintext, sealed is 36 bytes (20 plus the 16-byte
        // tag) and out is 48.
        byte[] out = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return out;
    }
}

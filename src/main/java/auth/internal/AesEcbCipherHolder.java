/*
 * ThreadLocal that gives each thread its own AES/ECB cipher without padding, so one thread's
 * Cipher state is never shared with another.
 */
package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesEcbCipherHolder extends ThreadLocal<Cipher> {

    public static final Cipher newCipher() {
        try {
            // With no padding, callers must supply input whose length is a whole number of 16-byte
            // AES blocks.
            return (Cipher) CryptoEngines.CIPHER.getInstance("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.lang.ThreadLocal
    public final Cipher initialValue() {
        return newCipher();
    }
}

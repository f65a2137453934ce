/*
 * ThreadLocal that gives each thread its own AES cipher in CTR mode without padding, so one
 * thread's Cipher state is never shared with another.
 */
package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherHolder extends ThreadLocal<Cipher> {
    public static final Cipher newCipher() {
        try {
            return (Cipher) CryptoEngines.CIPHER.getInstance("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked because initialValue cannot throw a checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override // java.lang.ThreadLocal
    public final Cipher initialValue() {
        return newCipher();
    }
}

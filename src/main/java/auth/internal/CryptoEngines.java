/*
 * Offers one shared instance, CIPHER, that looks up a javax.crypto.Cipher by transformation name.
 * A lookup that no provider can serve throws GeneralSecurityException.
 */
package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Hands out JCE engines by transformation name.
 */
public final class CryptoEngines {
    public static final CryptoEngines CIPHER = new CryptoEngines();

    public final Object getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}

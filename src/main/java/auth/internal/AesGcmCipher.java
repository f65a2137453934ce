/*
 * Encrypts messages with AES-GCM through an AesGcmImpl built from the raw key bytes. Construction
 * throws when FipsChecker.isSupported(2) is false. Each encrypt call draws its own nonce from one
 * SecureRandom that every instance shares.
 */
package auth.internal;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class AesGcmCipher
    implements AeadPrimitive
{

    public final AesGcmImpl impl;
    /**
     * SecureRandom is thread-safe, so one static instance can serve concurrent encrypt calls on
     * all ciphers.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public AesGcmCipher(byte abyte0[])
        throws GeneralSecurityException
    {
        if (!FipsChecker.isSupported(2))
        {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        } else
        {
            impl = new AesGcmImpl(abyte0, true);
            return;
        }
    }

    @Override
    public final byte[] encrypt(byte abyte0[], byte abyte1[])
        throws GeneralSecurityException
    {
        // A fresh random 12-byte nonce is generated for every message.
        byte abyte2[] = new byte[12];
        // Random nonces keep a key from reusing a nonce, which GCM requires. The nonce goes to
        // impl together with both caller arrays, unchanged.
        RANDOM.nextBytes(abyte2);
        return impl.encrypt(abyte2, abyte0, abyte1);
    }

    @Override
    public final byte[] decrypt(byte abyte0[], byte abyte1[])
    {
        // Decryption is not available through this primitive.
        throw null;
    }
}

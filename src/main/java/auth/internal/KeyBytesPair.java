/*
 * Immutable pair of KeyMaterial values wrapped from raw bytes and exposed through KeyPairSource.
 */
package auth.internal;

import java.security.InvalidKeyException;

public final class KeyBytesPair implements KeyPairSource {
    public final KeyMaterial primaryKey;
    public final KeyMaterial secondaryKey;

    public KeyBytesPair(byte[] bytesEnc, byte[] bytesSig) {
        this.primaryKey = KeyMaterial.of(bytesEnc);
        this.secondaryKey = KeyMaterial.of(bytesSig);
    }

    /**
     * Uses the given bytes as the primary key and KeyUtil's derivation of those same bytes as the
     * secondary key; if an InvalidKeyException is thrown, no instance is built.
     */
    public static KeyBytesPair fromKeyBytes(byte[] psk) throws InvalidKeyException {
        return new KeyBytesPair(psk, KeyUtil.deriveKey(psk));
    }

    @Override
    public final KeyMaterial getPrimaryKey() {
        return this.primaryKey;
    }

    @Override
    public final KeyMaterial getSecondaryKey() {
        return this.secondaryKey;
    }
}

/*
 * Decrypts a hybrid ciphertext whose front holds an encoded ephemeral public point. The length of
 * that prefix comes from the curve's field size and the variant code. The prefix, salt, HMAC
 * algorithm and associated data feed EciesKeyAgreement to derive a key of the AEAD's size. The
 * remaining bytes are then decrypted with a cipher built from that key.
 */
package auth.internal;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.util.Arrays;

public final class EciesHybridDecrypt implements HybridDecrypt {
    public final ECPrivateKey privateKey;
    public final EciesKeyAgreement keyAgreement;
    public final byte[] salt;
    public final String hmacAlgorithm;
    public final int variant;
    public final EciesAead aead;

    public static final byte[] EMPTY_BYTES = new byte[0];

    public EciesHybridDecrypt(ECPrivateKey recipientPrivateKey, byte[] recipientPrivateKeyValue,
                              String hmacAlgorithm, int ecPointFormat, EciesAead aead) {
        this.privateKey = recipientPrivateKey;
        this.keyAgreement = new EciesKeyAgreement(recipientPrivateKey);
        // The constructor argument recipientPrivateKeyValue is stored as the salt passed to key
        // derivation.
        this.salt = recipientPrivateKeyValue;
        this.hmacAlgorithm = hmacAlgorithm;
        this.variant = ecPointFormat;
        this.aead = aead;
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws
            GeneralSecurityException {

        ECParameterSpec precomputedParams = privateKey.getParams();

        int coordLength = EcUtil.fieldSizeInBytes(precomputedParams.getCurve());
        int encodingSize;
        // Example with a 32-byte field: variant 1 gives 1 + 32 + 32 = 65 bytes, variant 3 gives
        // 64, and any other value gives 33.
        switch (variant) {
            case 1:
                encodingSize = 1 + coordLength + coordLength;
                break;
            case 3:
                encodingSize = coordLength + coordLength;
                break;
            default:
                encodingSize = 1 + coordLength;
        }
        // Rejects inputs too short to hold the point before any copy, so copyOfRange never pads
        // with zeros.
        if (ciphertext.length < encodingSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] ephemeralPub = Arrays.copyOfRange(ciphertext, 0, encodingSize);

        byte[] pseudorandomKey = keyAgreement.deriveKey(ephemeralPub, hmacAlgorithm, salt, associatedData, aead.getKeySize(), variant);

        // associatedData is used only in key derivation; the AEAD itself decrypts with empty
        // associated data.
        return aead.createCipher(pseudorandomKey).decrypt(Arrays.copyOfRange(ciphertext, encodingSize,
                ciphertext.length), EMPTY_BYTES);
    }
}

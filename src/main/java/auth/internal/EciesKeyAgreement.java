/*
 * Derives the recipient's symmetric key in ECIES. deriveKey parses the sender's ephemeral point
 * from kem and runs ECDH with the stored private key. It then applies HKDF (extract, then expand)
 * with the given HMAC over kem followed by the shared secret.
 */
package auth.internal;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The recipient side of ECIES: ECDH with the sender's ephemeral point, then HKDF over the point
 * bytes and the shared secret.
 */
public final class EciesKeyAgreement {
    public final ECPrivateKey privateKey;

    public EciesKeyAgreement(ECPrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    /** pointFormat 1 is an uncompressed point (0x04, x, y), 3 the bare x and y; compressed points are refused. */
    public final byte[] deriveKey(byte[] kem, String hmacAlgorithm, byte[] salt, byte[] info, int keySize, int pointFormat)
            throws GeneralSecurityException {
        // Each coordinate takes size bytes. On a 256-bit curve size is 32, so kem must be 65 bytes
        // for format 1 and 64 for format 3.
        int size = EcUtil.fieldSizeInBytes(privateKey.getParams().getCurve());
        int offset = pointFormat == 1 ? 1 : 0;
        if ((pointFormat != 1 && pointFormat != 3) || kem.length != offset + 2 * size) {
            throw new GeneralSecurityException("unsupported point encoding");
        }
        // Coordinates are read as unsigned big-endian integers, so a leading high bit never makes
        // them negative.
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(kem, offset, offset + size)),
                new BigInteger(1, Arrays.copyOfRange(kem, offset + size, offset + 2 * size)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        // Wraps the point as an EC public key on the private key's own curve parameters and runs
        // the single ECDH phase.
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, privateKey.getParams())), true);
        byte[] secret = agreement.generateSecret();
        // The input keying material is kem followed by the secret, which binds the derived key to
        // the exact point bytes received.
        byte[] ikm = new byte[kem.length + secret.length];
        System.arraycopy(kem, 0, ikm, 0, kem.length);
        System.arraycopy(secret, 0, ikm, kem.length, secret.length);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        // HKDF extract: a null or empty salt is replaced by zero bytes of the MAC's output length.
        mac.init(new SecretKeySpec(salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt, hmacAlgorithm));
        byte[] prk = mac.doFinal(ikm);
        // The pseudorandom key from extract keys the expand step.
        mac.init(new SecretKeySpec(prk, hmacAlgorithm));
        byte[] out = new byte[keySize];
        byte[] block = new byte[0];
        // Expand: each block is HMAC(prk, previous block, info, counter), starting from an empty
        // block. With a 32-byte MAC and keySize 40, two blocks are made and 32 + 8 bytes are
        // copied.
        for (int pos = 0, counter = 1; pos < keySize; counter++) {
            mac.update(block);
            if (info != null) {
                mac.update(info);
            }
            // The counter goes in as a single byte, starting at 1.
            mac.update((byte) counter);
            block = mac.doFinal();
            int n = Math.min(block.length, keySize - pos);
            System.arraycopy(block, 0, out, pos, n);
            pos += n;
        }
        return out;
    }
}

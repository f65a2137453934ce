package auth.internal;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key helpers: a second key derived from a first, and the primitive of a raw key.
 */
public final class KeyUtil {
    /** HMAC-SHA256 of a fixed label under the key, as long as the key. */
    public static byte[] deriveKey(byte[] key) throws InvalidKeyException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] derived = mac.doFinal("derived signing key".getBytes());
            byte[] out = new byte[key.length];
            System.arraycopy(derived, 0, out, 0, Math.min(key.length, derived.length));
            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key's bytes as the material its primitive works with. */
    public static Object newPrimitive(RawKey key) {
        return KeyMaterial.of(key.keyBytes);
    }
}

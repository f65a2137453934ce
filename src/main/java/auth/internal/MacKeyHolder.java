/*
 * Wraps the key bytes in a SecretKeySpec named with the same algorithm that getAlgorithm returns;
 * SecretKeySpec throws IllegalArgumentException on null or empty bytes.
 */
package auth.internal;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * A MAC key with the algorithm it is for.
 */
public final class MacKeyHolder {
    public final String algorithm;
    public final Key key;

    public MacKeyHolder(String algorithm, byte[] key) {
        this.algorithm = algorithm;
        this.key = new SecretKeySpec(key, algorithm);
    }

    public static String getAlgorithm(MacKeyHolder holder) {
        return holder.algorithm;
    }

    public static Key getKey(MacKeyHolder holder) {
        return holder.key;
    }
}

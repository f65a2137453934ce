/*
 * Hashes a string with SHA-256, hex-encodes the digest and lowercases any uppercase letters in it.
 */
package auth.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    public static String hashAndFlipCase(ErrorReporter reporter, String value) {

        try {
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on platforms with different defaults.
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(value.getBytes());

            String strD = HexUtil.toHex(bytes);
            int length2 = strD.length();
            // When no uppercase character exists, the hex string is returned without copying.
            // Otherwise the copy is changed from the first uppercase index onward. XOR with ' '
            // (0x20) maps 'F' (0x46) to 'f' (0x66).
            for (int i = 0; i < length2; i++) {
                if (Ascii.isUpperCase(strD.charAt(i))) {
                    char[] charArray = strD.toCharArray();
                    for (int i2 = i; i2 < length2; i2++) {
                        char c = charArray[i2];
                        if (Ascii.isUpperCase(c)) {
                            charArray[i2] = (char) (c ^ ' ');
                        }
                    }
                    return String.valueOf(charArray);
                }
            }
            return strD;
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.logger.error("Failed to get SHA-256 MessageDigest");
            // Callers receive null when SHA-256 is unavailable.
            return null;
        }
    }
}

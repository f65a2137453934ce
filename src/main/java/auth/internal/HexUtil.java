package auth.internal;

/**
 * Turns a byte array into lowercase hexadecimal text, two characters per byte, in the original
 * order.
 */
public final class HexUtil {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[(bytes.length + bytes.length)];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 (0xff) and not a
            // negative table index. For example, 58 gives 58 >> 4 = 3 and 58 % 16 = 10, which is
            // "3a".
            int value = bytes[i] & 255;
            int pos = i + i;
            char[] digits = HEX_DIGITS;
            chars[pos] = digits[value >> 4];
            chars[pos + 1] = digits[value % 16];
        }
        return new String(chars);
    }
}

/*
 * Helpers for 16-byte blocks: pad fills a short input up to one block, and doubleBlock shifts a
 * block left by one bit with the CMAC-style 0x87 reduction.
 */
package auth.internal;

import java.util.Arrays;

public final class CmacUtil {

    public static byte[] pad(byte[] x) {
        int n = x.length;
        if (n >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] y = Arrays.copyOf(x, 16);
        // The input must be under 16 bytes. Example: a 3-byte input becomes 16 bytes with 0x80 at
        // index 3 and zeros after it.
        y[n] = (byte) 0x80;
        return y;
    }

    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] res = new byte[16];
        for (int i = 0; i < 16; ++i) {
            // Each byte is shifted left, and its low bit is then filled from the high bit of the
            // next byte, carrying bits across the whole block.
            res[i] = (byte) ((value[i] * 2) & 0xfe);
            if (i < 16 - 1) {
                res[i] |= (value[i + 1] >> 7) & 1;
            }
        }
        // value[0] >> 7 on a signed byte gives -1 when the top bit is set and 0 otherwise.
        // Example: 0x80 gives -1, and -1 & 0x87 is 0x87, so the last byte is XORed with 0x87 only
        // in that case.
        res[16 - 1] ^= (byte) ((value[0] >> 7) & 0x87);
        return res;
    }
}

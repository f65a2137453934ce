package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/** String and bit set helpers of the audience code. */
public final class Strings {
    private Strings() {}

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** The bit set as 64-bit words, lowest bits first, as the results message stores it. */
    public static List<Long> toList(BitSet bits) {
        long[] words = bits.toLongArray();
        List<Long> list = new ArrayList<>(words.length);
        for (long word : words) {
            list.add(word);
        }
        return list;
    }
}

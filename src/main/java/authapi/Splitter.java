/*
 * Splits text at each occurrence of one character and keeps empty pieces, so the result always has
 * one more element than there are separators.
 */
package authapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string on one separator character, keeping empty pieces.
 */
public final class Splitter {
    public final char separator;

    public Splitter(char separator) {
        this.separator = separator;
    }

    public static Splitter on(char separator) {
        return new Splitter(separator);
    }

    public final List<String> split(CharSequence sequence) {
        List<String> parts = new ArrayList<>();
        String text = sequence.toString();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        // The tail after the last separator is always added. "a,,b" split on ',' gives "a", "",
        // "b"; "a," gives "a", ""; and an empty string gives one empty piece.
        parts.add(text.substring(start));
        return parts;
    }
}

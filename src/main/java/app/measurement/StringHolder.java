/*
 * Immutable holder for one string, with a static accessor that reads it.
 */
package app.measurement;

public final class StringHolder {
    public final String text;

    public StringHolder(String s) {
        this.text = s;
    }

    public static String getText(StringHolder h) {
        // A null holder throws NullPointerException.
        return h.text;
    }
}

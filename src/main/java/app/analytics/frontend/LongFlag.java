/*
 * Long-valued flag that turns a stored string into a Long. A string that is not a number is logged
 * and yields null.
 */
package app.analytics.frontend;

import android.util.Log;

public final class LongFlag extends FlagConfig2 {
    @Override
    public final Object parseValue(Object obj) {
        // A non-String argument makes the cast throw ClassCastException, which is not caught here.
        try {
            return Long.valueOf(Long.parseLong((String) obj));
        } catch (NumberFormatException unused) {
            // For example, for the input "12x" the error names the flag and the raw text, and
            // parseValue returns null.
            String key = super.getFlagName();
            StringBuilder sb = new StringBuilder(key.length() + 26 + String.valueOf(obj).length());
            sb.append("Invalid long value for ");
            sb.append(key);
            sb.append(": ");
            sb.append((String) obj);
            Log.e("PhenotypeFlag", sb.toString());
        }
        return null;
    }

    /**
     * Always passes true and null to the superclass, whatever z is.
     */
    public LongFlag(FlagFactory flagFactory, String str, Long l, boolean z) {
        super(flagFactory, str, l, true, null);
    }
}

/*
 * Creates typed flag objects (double, long, boolean, string) bound to one content Uri. Every field
 * is final. The configuration calls return a new factory rather than changing this one.
 */
package app.analytics.frontend;

import android.net.Uri;

public final class FlagFactory {
    public final String prefix = null;
    public final ValueConverter converter;
    public final boolean checked;
    public final String gservicesPrefix;
    public final boolean requireGservices;
    public final String suffix;
    public final boolean trusted;
    public final Uri uri;
    public final boolean validate;

    public FlagFactory(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    /**
     * Keeps uri and validate and sets trusted to true.
     */
    public final FlagFactory enableGservices() {
        if (!this.gservicesPrefix.isEmpty()) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        return new FlagFactory(null, this.uri, this.gservicesPrefix, this.suffix, true, false, this.validate, false, null);
    }

    /**
     * Each define method boxes the default value and always passes true as the flag's last
     * argument.
     */
    public final FlagConfig2 defineDouble(String name, double value) {
        Double valueOf = value;
        return new DoubleFlag(this, name, valueOf, true);
    }

    public final FlagConfig2 defineLong(String name, long value) {
        Long valueOf = value;
        return new LongFlag(this, name, valueOf, true);
    }

    public final FlagConfig2 defineBoolean(String name, boolean value) {
        Boolean valueOf = value;
        return new BooleanFlag2(this, name, valueOf, true);
    }

    public final FlagConfig2 defineString(String name, String value) {
        return new StringFlag(this, name, value, true);
    }

    /**
     * Keeps uri and trusted and sets validate to true. Example: new
     * FlagFactory(uri).skipGservices().enableGservices() ends with trusted and validate both true.
     */
    public final FlagFactory skipGservices() {
        return new FlagFactory(null, this.uri, this.gservicesPrefix, this.suffix, this.trusted, false, true, false, null);
    }

    public FlagFactory(String str, Uri uri, String str2, String str3, boolean z, boolean z2, boolean z3, boolean z4, ValueConverter valueConverter) {
        // Only uri, z and z3 are taken over; the other fields get fixed values.
        this.uri = uri;
        // The prefix and suffix are always empty here, whatever the caller passes.
        this.gservicesPrefix = "";
        this.suffix = "";
        this.trusted = z;
        this.requireGservices = false;
        this.validate = z3;
        this.checked = false;
        this.converter = null;
    }
}

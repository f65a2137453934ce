/*
 * Holds a consent status for each ConsentType in an EnumMap, where true means granted, false means
 * denied and null means unset. Instances come from the constructors, from a Bundle of
 * "granted"/"denied" strings via fromBundle, or from the compact string that parse reads back from
 * toCompactString. The methods or and and merge two settings into a new instance, and
 * hasGrantedOver and isEnabled only query them. equals and hashCode both go through statusCode, so
 * an absent key and a null value count as the same.
 */
package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {

    /**
     * Both types are present with null (unset); fromBundle returns this shared instance for a null
     * bundle.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public final EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.statuses.put(ConsentType.AD_STORAGE, adStorage);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /**
     * Entries are copied into this map; a type missing from enumMap stays absent, which only
     * hasGrantedOverAll's key set can tell apart from null.
     */
    public ConsentSettings(EnumMap<ConsentType, Boolean> enumMap) {
        this.statuses.putAll(enumMap);
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) return DEFAULT;

        EnumMap<ConsentType, Boolean> map =
                new EnumMap<>(ConsentType.class);

        // Every type gets an entry: a missing key or an unrecognised value becomes null.
        for (ConsentType type : ConsentType.values()) {
            String raw = bundle.getString(type.key);
            map.put(type, parseStatus(raw));
        }

        return new ConsentSettings(map);
    }

    /**
     * The match is case-sensitive: "granted" gives true, "denied" gives false, and any other
     * string, e.g. "Granted", gives null.
     */
    public static Boolean parseStatus(String value) {
        if (value == null) return null;

        switch (value) {
            case "granted":
                return true;
            case "denied":
                return false;
            default:
                return null;
        }
    }

    public static boolean lessOrEqual(int curByte, int oldByte) {
        return curByte <= oldByte;
    }

    /**
     * Maps null, true and false to 0, 1 and 2, so equals and hashCode keep the three states apart.
     */
    public static final int statusCode(Boolean value) {
        if (value == null) return 0;
        return value ? 1 : 2;
    }

    public final Boolean getAnalyticsStorage() {
        return statuses.get(ConsentType.ANALYTICS_STORAGE);
    }

    public final Boolean getAdStorage() {
        return statuses.get(ConsentType.AD_STORAGE);
    }

    // "G1" followed by one character per type: '1' granted, '0' denied, '-' unset.
    public final String toCompactString() {
        // Example: ad granted and analytics unset gives "G11-".
        StringBuilder sb = new StringBuilder("G1");

        for (ConsentType type : ConsentType.ALL) {
            Boolean v = statuses.get(type);
            sb.append(
                    v == null ? '-' :
                            v ? '1' : '0'
            );
        }

        return sb.toString();
    }

    /**
     * Characters are read from index 2 on, in ConsentType.ALL order, and the prefix itself is
     * never checked. A type whose position is past the end gets no entry, while any character
     * other than '1' or '0' stores null. Example: "G10" gives AD_STORAGE denied and no
     * ANALYTICS_STORAGE key, and null input gives an empty map.
     */
    public static ConsentSettings parse(String value) {

        EnumMap<ConsentType, Boolean> out =
                new EnumMap<>(ConsentType.class);

        if (value != null) {

            int idx = 0;

            for (ConsentType type : ConsentType.ALL) {

                // Skip the two-character prefix written by toCompactString.
                int pos = idx + 2;

                if (pos < value.length()) {

                    Boolean status = null;

                    char c = value.charAt(pos);

                    switch (c) {

                        case '1':
                            status = true;
                            break;

                        case '0':
                            status = false;
                            break;
                    }

                    out.put(type, status);
                }

                idx++;
            }
        }

        return new ConsentSettings(out);
    }

    /**
     * Returns the first string, in ConsentType order, that sits under a type key but is neither
     * "granted" nor "denied", or null when there is none. A null value counts as unset, not
     * invalid, and params must not be null.
     */
    public static String findInvalidValue(Bundle params) {

        for (ConsentType type : ConsentType.values()) {

            if (!params.containsKey(type.key))
                continue;

            String raw = params.getString(type.key);

            if (raw != null && parseStatus(raw) == null)
                return raw;
        }

        return null;
    }

    /**
     * Returns true when this settings denies a type that {@code existing} does not deny.
     */
    public final boolean hasGrantedOverAll(ConsentSettings existing) {
        // Only types with a key in this map are checked, so a settings parsed from a short string
        // skips its missing types.
        ConsentType[] types = statuses.keySet().toArray(new ConsentType[0]);
        return hasGrantedOver(existing, types);
    }

    /**
     * Compares by identity with Boolean.FALSE and returns at the first listed type that is denied
     * here but granted or unset in existing; e.g. this ad=false with existing ad=null gives true.
     */
    public final boolean hasGrantedOver(ConsentSettings existing, ConsentType... types) {
        for (ConsentType type : types) {
            Boolean current = statuses.get(type);
            Boolean old = existing.statuses.get(type);
            if (current == Boolean.FALSE && old != Boolean.FALSE) return true;
        }
        return false;
    }

    /**
     * Only an explicit false disables a type; null counts as enabled.
     */
    public final boolean isEnabled(ConsentType type) {
        Boolean status = statuses.get(type);
        return status == null || status;
    }

    /**
     * Where this instance has a value it wins, and other only fills unset types: this ad=null with
     * other ad=false gives false, while this ad=true with other ad=false gives true.
     */
    public final ConsentSettings or(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> combined = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            Boolean a = statuses.get(type);
            Boolean b = other.statuses.get(type);
            combined.put(type, a != null ? a : b);
        }
        return new ConsentSettings(combined);
    }

    /**
     * Where both are set the result is their logical AND; where one is unset the other is taken,
     * so true with null gives true and true with false gives false.
     */
    public final ConsentSettings and(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> combined = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            Boolean a = statuses.get(type);
            Boolean b = other.statuses.get(type);

            Boolean res;
            if (a == null) {
                res = b;
            } else if (b == null) {
                res = a;
            } else {
                res = a && b;
            }

            combined.put(type, res);
        }
        return new ConsentSettings(combined);
    }

    /**
     * Every type is compared through statusCode, so DEFAULT equals new ConsentSettings(new
     * EnumMap<>(ConsentType.class)).
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) return false;
        ConsentSettings other = (ConsentSettings) obj;
        for (ConsentType ct : ConsentType.values()) {
            if (statusCode(statuses.get(ct)) != statusCode(other.statuses.get(ct))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same codes as equals so equal objects hash alike; DEFAULT gives (17 * 31 + 0) * 31
     * + 0 = 16337.
     */
    @Override
    public final int hashCode() {
        int hash = 17;
        for (ConsentType ct : ConsentType.values()) {
            hash = 31 * hash + statusCode(statuses.get(ct));
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("settings: ");
        for (ConsentType ct : ConsentType.values()) {
            // A separator goes before every type except the first, e.g. "settings:
            // AD_STORAGE=granted, ANALYTICS_STORAGE=uninitialized".
            if (ct != ConsentType.values()[0]) sb.append(", ");
            sb.append(ct.name()).append("=");
            Boolean st = statuses.get(ct);
            sb.append(st == null ? "uninitialized" : (st ? "granted" : "denied"));
        }
        return sb.toString();
    }
}

/*
 * Consent types, each carrying the bundle key that ConsentSettings reads.
 */
package app.measurement;

public enum ConsentType {

    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;

    /**
     * This order fixes each type's character position in the compact string.
     */
    public static final ConsentType[] ALL = {AD_STORAGE, ANALYTICS_STORAGE};

    ConsentType(String key) {
        this.key = key;
    }
}

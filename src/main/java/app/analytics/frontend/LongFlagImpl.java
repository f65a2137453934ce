/*
 * Exposes one long service flag, the storage consent support version, returning a published
 * override when present and 203600 otherwise.
 */
package app.analytics.frontend;

/** The storage consent support version. */
public final class LongFlagImpl implements LongFlag2 {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 STORAGE_CONSENT_SUPPORT_VERSION = FACTORY.defineLong("measurement.service.storage_consent_support_version", 203600L);

    @Override
    public final long getValue() {
        return (Long) STORAGE_CONSENT_SUPPORT_VERSION.get();
    }
}

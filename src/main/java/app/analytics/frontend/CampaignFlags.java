/*
 * Holds the last deep link referrer campaign measurement flag, default false, defined once through
 * a factory built with skipGservices and read by a static getter.
 */
package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class CampaignFlags {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 SDK_COLLECTION_LAST_DEEP_LINK_REFERRER_CAMPAIGN2 = FACTORY.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);

    private CampaignFlags() {}

    public static boolean lastDeepLinkReferrerCampaign() {
        return (Boolean) SDK_COLLECTION_LAST_DEEP_LINK_REFERRER_CAMPAIGN2.get();
    }
}

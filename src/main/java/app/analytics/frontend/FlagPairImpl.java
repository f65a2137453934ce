/*
 * Exposes two boolean measurement flags, both defaulting to true; each getter returns
 * FlagConfig2.get, which is the parsed published override when present and the default otherwise.
 */
package app.analytics.frontend;

/** The log-event-and-bundle and sessions-check flags. */
public final class FlagPairImpl implements FlagPair {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 LOG_EVENT_AND_BUNDLE_V2 = FACTORY.defineBoolean("measurement.collection.log_event_and_bundle_v2", true);
    private static final FlagConfig2 SESSIONS_CHECK_ON_RESET = FACTORY.defineBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);

    @Override
    public final boolean isFirstEnabled() {
        // The cast throws ClassCastException if the flag yields a non-Boolean.
        return (Boolean) LOG_EVENT_AND_BUNDLE_V2.get();
    }

    @Override
    public final boolean isSecondEnabled() {
        return (Boolean) SESSIONS_CHECK_ON_RESET.get();
    }
}

/*
 * Exposes five boolean session stitching token flags through numbered getters, in declaration
 * order; three default to true and two to false.
 */
package app.analytics.frontend;

/** The session stitching token flags. */
public final class FlagSetImpl implements FlagSet {
    /**
     * Each flag's value is FlagConfig2.get: the parsed override published under the factory's URI
     * when present, else the default here, cached until flags are reported changed.
     */
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 FIRST_OPEN_FIX = FACTORY.defineBoolean("measurement.collection.enable_session_stitching_token.first_open_fix", true);
    private static final FlagConfig2 CLIENT_DEV = FACTORY.defineBoolean("measurement.collection.enable_session_stitching_token.client.dev", true);
    private static final FlagConfig2 SERVICE = FACTORY.defineBoolean("measurement.collection.enable_session_stitching_token.service", false);
    private static final FlagConfig2 TOKEN_ENABLED = FACTORY.defineBoolean("measurement.session_stitching_token_enabled", false);
    private static final FlagConfig2 SERVICE_NEW = FACTORY.defineBoolean("measurement.collection.enable_session_stitching_token.service_new", true);

    @Override
    public final boolean isFirstEnabled() {
        return (Boolean) FIRST_OPEN_FIX.get();
    }

    @Override
    public final boolean isSecondEnabled() {
        return (Boolean) CLIENT_DEV.get();
    }

    @Override
    public final boolean isThirdEnabled() {
        // Defaults to false, unlike the service_new flag read by isFifthEnabled.
        return (Boolean) SERVICE.get();
    }

    @Override
    public final boolean isFourthEnabled() {
        return (Boolean) TOKEN_ENABLED.get();
    }

    @Override
    public final boolean isFifthEnabled() {
        return (Boolean) SERVICE_NEW.get();
    }
}

package app.features;

import app.certificate.Feature;

/** Features that the client telemetry service offers. */
public final class Features {

    public static final Feature TELEMETRY_FEATURE = new Feature("client_telemetry", 1L);
    public static final Feature[] FEATURES = {TELEMETRY_FEATURE};

    private Features() {
    }
}

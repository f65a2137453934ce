package app.analytics;

/**
 * Enum verifier of one field of the settings message.
 */
public final class CertificatesApiProxy implements Sink {
    public static final Sink INSTANCE = new CertificatesApiProxy();

    public static Sink verifier() {
        return INSTANCE;
    }
}

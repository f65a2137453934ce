/*
 * A builder whose working message starts as the shared ClientInfo default instance; the
 * constructor argument is not used.
 */
package app.analytics.frontend;

/** Builds a client info. */
public final class CertificatesApiProxy extends BuilderBase implements MessageMarker {
    public CertificatesApiProxy(BuilderOptions unused) {
        super(ClientInfo.getDefaultInstance());
    }
}

/*
 * A builder that starts from RequestConfig's default instance. Its constructor argument is
 * ignored.
 */
package app.analytics.frontend;

/** Builds a request config. */
public final class RequestConfigBuilder extends BuilderBase implements MessageMarker {
    public RequestConfigBuilder(BuilderOptions unused) {
        super(RequestConfig.getDefaultInstance());
    }
}

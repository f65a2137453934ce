package auth.internal;

/**
 * The host and port an emulator serves the auth endpoints on.
 */
public final class EndpointOverride {
    public final String host;
    public final int port;

    public EndpointOverride(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }
}

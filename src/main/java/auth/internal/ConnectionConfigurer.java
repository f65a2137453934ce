package auth.internal;

import java.net.HttpURLConnection;

/**
 * Sets headers on a request connection before it is sent.
 */
public interface ConnectionConfigurer {
    void configure(HttpURLConnection connection);
}

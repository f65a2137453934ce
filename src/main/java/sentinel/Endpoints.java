package sentinel;

import java.net.URI;

/**
 * The app's HTTP endpoints go through url(): the setting "dvex.api" (a Java system property such as
 * http://127.0.0.1:8080) points them at that host, keeping their path; unset, the given URL stays.
 */
public final class Endpoints {

    public static final String SETTING = "dvex.api";

    public static String url(String given) {
        String host = System.getProperty(SETTING);
        if (host == null || host.isEmpty()) {
            return given;
        }
        URI uri = URI.create(given);
        return host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}

/*
 * Turns a cast category, an optional hex application id and optional namespaces into one media
 * route category string. encode checks each part and throws IllegalArgumentException on the first
 * bad one, so any string it returns has passed every check.
 */
package app.cast.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Locale;

/**
 * The media route category of a cast receiver application: the cast category, then the
 * application id, then the namespaces it must support, separated by "/" and ",".
 */
public final class HashEncoder {
    public final String category;
    @Nullable
    public final String applicationId;
    @Nullable
    public final Collection namespaces;
    public final boolean relaunchIfRunning;
    public final boolean allowIpv6;

    public HashEncoder(String category, @Nullable String applicationId, @Nullable Collection namespaces,
            boolean relaunchIfRunning, boolean allowIpv6, @Nullable CastMarker marker) {
        this.category = category;
        this.applicationId = applicationId;
        this.namespaces = namespaces;
        this.relaunchIfRunning = relaunchIfRunning;
        this.allowIpv6 = allowIpv6;
    }

    public static String encode(HashEncoder key) {
        if (key.category == null) {
            throw new IllegalArgumentException("category must not be null");
        }
        StringBuilder route = new StringBuilder(key.category);
        if (key.applicationId != null) {
            // Upper-casing with the root locale happens before the check, so "ab12" passes and the
            // route holds "AB12".
            String id = key.applicationId.toUpperCase(Locale.ROOT);
            if (!id.matches("[A-F0-9]+")) {
                throw new IllegalArgumentException("Invalid application ID: " + key.applicationId);
            }
            route.append('/').append(id);
        }
        if (key.namespaces != null) {
            // A null collection leaves the namespace part out, but an empty one is an error.
            if (key.namespaces.isEmpty()) {
                throw new IllegalArgumentException("Must specify at least one namespace");
            }
            // The extra slash keeps the id slot empty: category C with namespaces a and b gives
            // C//a,b, and with id AB12 it gives C/AB12/a,b.
            if (key.applicationId == null) {
                route.append('/');
            }
            route.append('/');
            boolean first = true;
            for (Object namespace : key.namespaces) {
                // Each namespace is judged and appended by its toString value.
                if (namespace == null || TextUtils.isEmpty(namespace.toString())) {
                    throw new IllegalArgumentException("Namespaces must not be null or empty");
                }
                if (!first) {
                    route.append(',');
                }
                route.append(namespace);
                first = false;
            }
        }
        return route.toString();
    }
}

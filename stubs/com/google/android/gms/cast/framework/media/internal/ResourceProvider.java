// Stand-in for the Cast framework's resource lookup: notification drawables and strings by
// name, registered by the app.
package com.google.android.gms.cast.framework.media.internal;

import java.util.HashMap;
import java.util.Map;

public final class ResourceProvider {
    public static final Map<String, Integer> resources = new HashMap<>();

    private ResourceProvider() {
    }

    /** The resource id registered under the name, or null. */
    public static Integer findResourceByName(String name) {
        return resources.get(name);
    }
}

/*
 * Resolves the base URLs for auth requests, sending them to a local emulator when a host and port
 * override is registered under the given key. Both maps are static ArrayMaps shared across
 * threads, so each read or write locks on the map itself. The three service URL getters fall back
 * to https plus the public service host when no override exists, while getEmulatorHandlerUrl
 * requires one. buildBaseUrl turns an override's host and port into an http base URL, bracketing
 * hosts that contain a colon.
 */
package auth.internal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import key.UserKey;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Endpoints {

    /**
     * Keys are the strings passed to the URL getters; hasEmulatorOverride looks them up by a
     * UserKey's origin host.
     */
    public static final Map<String, EndpointOverride> endpointOverrides = new ArrayMap<>();
    /**
     * Listeners are held through WeakReference, so being registered here does not keep them
     * reachable.
     */
    public static final Map<String, List<WeakReference<EmulatorListener>>> listeners = new ArrayMap<>();

    @NonNull
    public static String getEmulatorHandlerUrl(String str) {
        Map<String, EndpointOverride> map = endpointOverrides;
        EndpointOverride endpointOverride;
        // Only the lookup runs under the lock; the override is read after the lock is released.
        synchronized (map) {
            endpointOverride = (EndpointOverride) map.get(str);
        }
        // There is no public fallback here, so a key without a registered override throws.
        if (endpointOverride == null) {
            throw new IllegalStateException("Tried to get the emulator widget endpoint, but no emulator endpoint overrides found.");
        }
        return buildBaseUrl(endpointOverride.getHost(), endpointOverride.getPort(), endpointOverride.getHost().contains(":")).concat("emulator/auth/handler");
    }

    @NonNull
    public static String getRelyingPartyUrl(String str) {
        Map<String, EndpointOverride> map = endpointOverrides;
        EndpointOverride endpointOverride;
        synchronized (map) {
            endpointOverride = (EndpointOverride) map.get(str);
        }
        String concat = endpointOverride != null ? "".concat(buildBaseUrl(endpointOverride.getHost(), endpointOverride.getPort(), endpointOverride.getHost().contains(":"))) : "https://";
        return concat.concat("www.googleapis.com/identitytoolkit/v3/relyingparty");
    }

    @NonNull
    public static String getIdentityToolkitUrl(String str) {
        Map<String, EndpointOverride> map = endpointOverrides;
        EndpointOverride endpointOverride;
        synchronized (map) {
            endpointOverride = (EndpointOverride) map.get(str);
        }
        String concat = endpointOverride != null ? "".concat(buildBaseUrl(endpointOverride.getHost(), endpointOverride.getPort(), endpointOverride.getHost().contains(":"))) : "https://";
        return concat.concat("identitytoolkit.googleapis.com/v2");
    }

    @NonNull
    public static String getSecureTokenUrl(String str) {
        Map<String, EndpointOverride> map = endpointOverrides;
        EndpointOverride endpointOverride;
        synchronized (map) {
            endpointOverride = (EndpointOverride) map.get(str);
        }
        String concat = endpointOverride != null ? "".concat(buildBaseUrl(endpointOverride.getHost(), endpointOverride.getPort(), endpointOverride.getHost().contains(":"))) : "https://";
        return concat.concat("securetoken.googleapis.com/v1");
    }

    public static boolean hasEmulatorOverride(@NonNull UserKey appConfig) {
        String host = appConfig.getOrigin().getHost();
        synchronized (endpointOverrides) {
            // The key is checked under the same lock the getters use.
            return endpointOverrides.containsKey(host);
        }
    }

    public static void addListener(String str, EmulatorListener listener) {
        Map<String, List<WeakReference<EmulatorListener>>> map = listeners;
        synchronized (map) {
            // The existing list is appended to without checks, so adding one listener twice stores
            // two references.
            if (map.containsKey(str)) {
                ((List) map.get(str)).add(new WeakReference(listener));
                return;
            }
            List<WeakReference<EmulatorListener>> arrayList = new ArrayList();
            arrayList.add(new WeakReference(listener));
            map.put(str, arrayList);

        }
    }

    public static String buildBaseUrl(String host, int port, boolean z) {
        StringBuilder stringBuilder;
        String str;
        if (z) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("http://[");
            stringBuilder.append(host);
            str = "]:";
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("http://");
            stringBuilder.append(host);
            str = ":";
        }
        stringBuilder.append(str);
        stringBuilder.append(port).append("/");
        return stringBuilder.toString();
    }

}

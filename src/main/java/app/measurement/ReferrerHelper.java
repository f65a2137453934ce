/*
 * Caches a campaign referrer and later turns it into a single analytics event. cacheReferrerBundle
 * encodes a name and bundle as a URI string and stores it with the cache time.
 * processCachedReferrer then logs either a "_cmp" event from the stored URI or, once the cache has
 * expired, a "_cmpx" event with unset values. The cache timestamp is shared state: a value above
 * zero means a referrer is pending. Processing resets it to zero, so each cached referrer is
 * reported at most once.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.WorkerThread;

public final class ReferrerHelper {
    public final AppConfig host;

    public ReferrerHelper(AppConfig host) {
        this.host = host;
    }

    @WorkerThread
    public final void cacheReferrerBundle(String name, Bundle args) {
        String referrer;
        // Both reads and writes of the cached values are done on the scheduler's worker thread
        // only.
        this.host.getScheduler().checkOnWorkerThread();
        if (!this.host.isReferrerCachingDisabled()) {
            // An empty bundle produces a null referrer, which the emptiness check below rejects,
            // so nothing is cached and the previous cache is left untouched.
            if (args.isEmpty()) {
                referrer = null;
            } else {
                if (true == name.isEmpty()) {
                    name = "auto";
                }
                // Example: name "push" with args {utm_source: "x"} builds the string
                // "push?utm_source=x", and the path later becomes the event origin.
                Uri.Builder builder = new Uri.Builder();
                builder.path(name);
                for (String key : args.keySet()) {
                    builder.appendQueryParameter(key, args.getString(key));
                }
                referrer = builder.build().toString();
            }
            if (!TextUtils.isEmpty(referrer)) {
                // Storing a positive timestamp is what marks the cache as present for
                // hasReferrerCache.
                this.host.getClientKey().referrerCache.setValue(referrer);
                this.host.getClientKey().referrerCacheTimestamp.setValue(this.host.getSettings().currentTimeMillis());
            }
        }
    }

    @WorkerThread
    public final void processCachedReferrer() {
        this.host.getScheduler().checkOnWorkerThread();
        if (!hasReferrerCache()) {
            return;
        }
        // Expired caches are dropped without logging their contents; "_cmpx" with _cc set to 1
        // records only that an expired referrer existed.
        if (isReferrerExpired()) {
            this.host.getClientKey().referrerCache.setValue(null);
            Bundle bundle = new Bundle();
            bundle.putString("source", "(not set)");
            bundle.putString("medium", "(not set)");
            bundle.putString("_cis", "intent");
            bundle.putLong("_cc", 1);
            this.host.getMeasurement().logEvent("auto", "_cmpx", bundle);
        } else {
            String referrer = this.host.getClientKey().referrerCache.getValue();
            if (TextUtils.isEmpty(referrer)) {
                this.host.getLogger().getDebugLogger().log("Cache still valid but referrer not found");
            } else {
                // Start of the hour preceding the hour in which the referrer was cached
                long campaignTime = (this.host.getClientKey().referrerCacheTimestamp.getValue() / 3600000 + -1) * 3600000;
                Uri uri = Uri.parse(referrer);
                Bundle params = new Bundle();
                Pair pair = new Pair(uri.getPath(), params);
                for (String key : uri.getQueryParameterNames()) {
                    ((Bundle) pair.second).putString(key, uri.getQueryParameter(key));
                }
                ((Bundle) pair.second).putLong("_cc", campaignTime);
                // A referrer parsed without a path falls back to the "app" origin.
                String origin = pair.first == null ? "app" : (String) pair.first;
                this.host.getMeasurement().logEvent(origin, "_cmp", (Bundle) pair.second);
            }
            this.host.getClientKey().referrerCache.setValue(null);
        }
        // Reached by both branches, so after any call with a pending cache, hasReferrerCache is
        // false until a new referrer is cached.
        this.host.getClientKey().referrerCacheTimestamp.setValue(0);
    }

    public final boolean hasReferrerCache() {
        if (this.host.getClientKey().referrerCacheTimestamp.getValue() > 0) {
            return true;
        }
        return false;
    }

    public final boolean isReferrerExpired() {
        if (!hasReferrerCache()) {
            return false;
        }
        // Expiry is strict: with a cache time t and a TTL flag value L, the cache is still valid
        // at exactly t + L and expired one millisecond later.
        return this.host.getSettings().currentTimeMillis() - this.host.getClientKey().referrerCacheTimestamp.getValue() > this.host.getConfig().getLong(null, FlagRegistry.sdkAttributionCacheTtl);
    }

    /**
     * Only the referrer string is cleared and the timestamp stays positive, so a later
     * processCachedReferrer still finds a cache, takes the expired branch and logs "_cmpx".
     */
    public final void clearExpiredReferrer() {
        if (hasReferrerCache() && isReferrerExpired()) {
            this.host.getClientKey().referrerCache.setValue(null);
        }
    }
}

/*
 * Keeps one FlagsProvider per URI in a static map; create registers it with a content observer on
 * the main looper, getFlags reads and caches the provider's key/value rows, and an observed change
 * clears that cache and runs the creator's callback. FlagConfig2.get finds the provider through
 * forUri, so flags under a URI stay at their defaults until create has succeeded for it.
 */
package app.analytics.frontend;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the key/value overrides a content provider publishes under one URI and keeps them until
 * the provider reports a change.
 */
public final class FlagsProvider {
    /**
     * Guarded by its own monitor in create and forUri.
     */
    private static final Map<Uri, FlagsProvider> providers = new HashMap<>();

    private final ContentResolver resolver;
    private final Uri uri;
    private final Runnable onChange;
    private volatile Map<String, String> flags;

    private FlagsProvider(ContentResolver resolver, Uri uri, Runnable onChange) {
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChange;
    }

    /** Returns the provider for the URI, or null when no content provider serves it. */
    public static FlagsProvider create(ContentResolver resolver, Uri uri, Runnable onChange) {
        synchronized (providers) {
            FlagsProvider provider = providers.get(uri);
            if (provider == null) {
                // The client only proves that a provider serves the URI; it is released at once,
                // and a missing provider caches nothing, so a later create tries again.
                ContentProviderClient client = resolver.acquireUnstableContentProviderClient(uri);
                if (client == null) {
                    return null;
                }
                client.release();
                provider = new FlagsProvider(resolver, uri, onChange);
                resolver.registerContentObserver(uri, false, new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        // The observer's handler uses the main looper, so invalidation runs on the
                        // main thread.
                        invalidate(uri);
                    }
                });
                providers.put(uri, provider);
            }
            return provider;
        }
    }

    /** The provider already created for the URI, or null. */
    static FlagsProvider forUri(Uri uri) {
        synchronized (providers) {
            return providers.get(uri);
        }
    }

    private static void invalidate(Uri uri) {
        FlagsProvider provider = forUri(uri);
        if (provider != null) {
            provider.flags = null;
            // Only the callback passed to the first successful create runs; later create calls
            // return the existing provider and drop theirs.
            provider.onChange.run();
        }
    }

    public Map<String, String> getFlags() {
        Map<String, String> current = flags;
        if (current == null) {
            Map<String, String> read = new HashMap<>();
            try (Cursor cursor = resolver.query(uri, new String[] {"key", "value"}, null, null, null)) {
                // A null cursor leaves the map empty, and that empty map is cached like any other
                // read.
                while (cursor != null && cursor.moveToNext()) {
                    read.put(cursor.getString(0), cursor.getString(1));
                }
            }
            // Readers share this map, so it is made unmodifiable.
            current = Collections.unmodifiableMap(read);
            flags = current;
        }
        return current;
    }
}

/*
 * Media channel that keeps a thread-safe list of request trackers and can cancel all of them at
 * once.
 */
package cast.media;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaControlChannel2 extends MediaChannel
{
    public final List<RequestTracker> listeners = Collections.synchronizedList(
            new ArrayList<RequestTracker>());

    public MediaControlChannel2(
            String namespace, String sessionId, @Nullable String channelId) {
        // sessionId and channelId are not used. The superclass gets the namespace, a fixed name
        // and null.
        super(namespace, "MediaControlChannel", null);
    }

    public final List<RequestTracker> getListeners() { return listeners; }

    public final void notifyListeners() {
        // Iterating a synchronized list needs its own lock. Without it, a concurrent add could
        // throw during the loop.
        synchronized (listeners) {
            for (final RequestTracker it : listeners) { it.cancel(2002); }
        }
    }

    public final void addListener(RequestTracker tracker) { listeners.add(tracker); }
}

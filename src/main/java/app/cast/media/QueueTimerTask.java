/*
 * Timer task that, each time its Timer fires it, asks the MediaQueue to fetch its pending items.
 */
package app.cast.media;

import java.util.TimerTask;

public final class QueueTimerTask extends TimerTask {
    public final MediaQueue queue;

    public QueueTimerTask(MediaQueue mediaQueue) {
        queue = mediaQueue;
    }

    @Override
    public final void run() {
        MediaQueue.fetchPendingItems(queue);
    }
}

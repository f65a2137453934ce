/*
 * Holds a runnable that is posted with a delay on the handler obtained from the RemoteMediaClient
 * hub, and records whether that post is currently pending.
 */
package app.cast.media;

import java.util.Set;

public final class DelayedAction {
    public Runnable action;
    public long delayMillis;
    public RemoteMediaClient hub;
    public Set pendingSet;
    public boolean scheduled;

    public static Set getPendingSet(DelayedAction delayedAction) {
        return delayedAction.pendingSet;
    }

    /**
     * Removing any earlier post first leaves at most one queued copy of the action, so calling
     * this twice restarts the delay rather than running the action twice.
     */
    public final void schedule() {
        RemoteMediaClient.getHandler(this.hub).removeCallbacks(this.action);
        this.scheduled = true;
        RemoteMediaClient.getHandler(this.hub).postDelayed(this.action, this.delayMillis);
    }

    public final void cancel() {
        RemoteMediaClient.getHandler(this.hub).removeCallbacks(this.action);
        this.scheduled = false;
    }

    public final boolean isScheduled() {
        return this.scheduled;
    }
}

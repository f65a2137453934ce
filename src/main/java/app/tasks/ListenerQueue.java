package app.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Listeners run once each, in the order they were added.
 */
public final class ListenerQueue<TResult> {
    public final Object lock = new Object();
    public Queue<CompletionListener<TResult>> listeners;
    public boolean isExecuting;

    /**
     * Queue a listener to be executed internally.
     */
    public final void add(@NonNull CompletionListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            listeners.add(listener);
        }
    }

    // Hands the task to every queued listener, outside the lock. A call made while
    // the queue is already being drained returns at once.
    public final void drain(@NonNull Task<TResult> task) {
        synchronized (lock) {
            // Nothing was ever added, or another thread is already draining.
            if (listeners == null || isExecuting) {
                return;
            }
            isExecuting = true;
        }
        while (true) {
            CompletionListener<TResult> listener;
            synchronized (lock) {
                // Listeners added during the loop are picked up by this same loop.
                listener = listeners.poll();
                if (listener == null) {
                    isExecuting = false;
                    return;
                }
            }
            // Polled listeners are gone from the queue, so a later drain never runs them twice.
            listener.onComplete(task);
        }
    }

}

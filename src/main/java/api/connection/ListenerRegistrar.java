/*
 * Pairs a listener key with an abstract registration step; subclasses implement execute to
 * register against a client of type A and complete the supplied Boolean task source.
 */
package api.connection;

import androidx.annotation.NonNull;

import app.api.Api;
import app.tasks.TaskCompletionSource;

public abstract class ListenerRegistrar<A extends Api.AnyClient, L> {
    public final ListenerHolder.ListenerKey<L> notifier;

    public ListenerRegistrar(@NonNull ListenerHolder.ListenerKey<L> notifier) {
        this.notifier = notifier;
    }

    @NonNull
    public ListenerHolder.ListenerKey<L> getNotifier() {
        return this.notifier;
    }

    public abstract void execute(@NonNull A client, @NonNull TaskCompletionSource<Boolean> taskSource);
}

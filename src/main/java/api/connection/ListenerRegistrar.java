package api.connection;

import androidx.annotation.NonNull;

import app.api.Api;
import app.tasks.TaskCompletionSource;

public abstract class ListenerRegistrar<A extends Api.AnyClient, L> {
    public final ListenerHolder.Key<L> notifier;

    public ListenerRegistrar(@NonNull ListenerHolder.Key<L> notifier) {
        this.notifier = notifier;
    }

    @NonNull
    public ListenerHolder.Key<L> getNotifier() {
        return this.notifier;
    }

    /**
     * Implementations receive the client and the Boolean task source that the registration's
     * caller waits on.
     */
    public abstract void execute(@NonNull A client, @NonNull TaskCompletionSource<Boolean> taskSource);
}

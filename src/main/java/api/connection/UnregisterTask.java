package api.connection;

import app.api.Api;
import app.tasks.TaskCompletionSource;

/**
 * Unregistration step driven by a ListenerMethod, keyed by a listener key.
 */
public final class UnregisterTask extends ListenerRegistrar<Api.AnyClient, ListenerHolder.ListenerKey<?>> {
    public final ListenerRegistration.Builder executor; // Same type as RegisterTask

    public UnregisterTask(ListenerRegistration.Builder executor, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.executor = executor;
    }

    /**
     * Delegates to the builder's unregister method, which must settle the Boolean completion source.
     */
    @Override
    public final void execute(Api.AnyClient client, TaskCompletionSource<Boolean> taskCompletionSource) {
        ListenerRegistration.Builder.getUnregisterMethod(this.executor).accept(client, taskCompletionSource);
    }
}

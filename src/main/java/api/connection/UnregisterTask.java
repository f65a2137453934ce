package api.connection;

import app.api.Api;
import app.tasks.TaskCompletionSource;

/**
 * Unregistration step driven by a ListenerMethod, keyed by a listener key.
 */
public final class UnregisterTask extends ListenerRegistrar<Api.AnyClient, ListenerHolder.ListenerKey<?>> {
    public final CastSessionInfo.ListenerMethod executor; // Same type as RegisterTask

    public UnregisterTask(CastSessionInfo.ListenerMethod executor, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.executor = executor;
    }

    /**
     * Delegates to getExecutor2, which must settle the Boolean completion source.
     */
    @Override
    public final void execute(Api.AnyClient client, TaskCompletionSource<Boolean> taskCompletionSource) {
        CastSessionInfo.ListenerMethod.getExecutor2(this.executor).accept(client, taskCompletionSource);
    }
}

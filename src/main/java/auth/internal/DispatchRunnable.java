/*
 * Defers one handler call so it can run later on another thread or executor. run passes the stored
 * completion source and the source's current value to the handler.
 */
package auth.internal;

import app.tasks.TaskCompletionSource;

public final class DispatchRunnable
    implements Runnable
{

    public final ResultHandler handler;
    public final TaskCompletionSource result;
    public final DispatchSource source;

    @Override
    public final void run()
    {
        // source.value is read when run executes, not when the runnable is built.
        handler.handle(result, source.value);
    }

    public DispatchRunnable(DispatchSource resultholder, ResultHandler resulthandler, TaskCompletionSource taskcompletionsource)
    {
        source = resultholder;
        handler = resulthandler;
        result = taskcompletionsource;
    }
}

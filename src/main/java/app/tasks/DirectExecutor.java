/*
 * Runs each command synchronously on the caller's thread before execute returns, with no queueing.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(@NonNull Runnable command) {
        command.run();
    }
}

/*
 * Holds two shared executors: MAIN_THREAD posts to the main looper, and DIRECT_EXECUTOR runs
 * inline on the caller.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    @NonNull
    public static final Executor MAIN_THREAD;
    public static final Executor DIRECT_EXECUTOR;

    static {
        MAIN_THREAD = new MainThreadExecutor();
        DIRECT_EXECUTOR = new DirectExecutor();
    }

}

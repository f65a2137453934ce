/*
 * Executor that runs each submitted Runnable on the main looper's thread by posting it to a shared
 * handler, with one shared instance.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import handler.UiHandler;

/**
 * Executor that posts tasks to the main thread.
 */
public final class MainThreadExecutor implements Executor {
    public final Handler handler;
    public static final MainThreadExecutor instance = new MainThreadExecutor();

    public MainThreadExecutor() {
        this.handler = new UiHandler(Looper.getMainLooper());
    }

    public static MainThreadExecutor getInstance() {
        return instance;
    }

    @Override
    public final void execute(Runnable command) {
        // post queues the task, so it runs later even when called from the main thread.
        this.handler.post(command);
    }
}

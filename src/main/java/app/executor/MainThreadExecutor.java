/*
 * Executor that runs each task later on the thread of the given looper by posting it to a handler.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.binder.LooperHandler;

public class MainThreadExecutor implements Executor
{
    public final Handler handler;

    public MainThreadExecutor(@NonNull Looper looper) {
        super();
        this.handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        // post returns false when the looper is quitting, and that result is ignored here.
        this.handler.post(runnable);
    }
}

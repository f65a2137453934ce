/*
 * Posts each command to a UiHandler bound to the main looper, so it runs later on the main thread,
 * not inside execute.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import handler.UiHandler;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new UiHandler(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable command) {
        handler.post(command);
    }
}

/*
 * Wraps Executors.defaultThreadFactory so that threads keep its group, priority and non-daemon
 * setting, and then renames each one.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the default factory's settings, each named after the pool.
 */
public class NamedThreadFactory implements ThreadFactory
{
    public final String name;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory(@NonNull String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        // Every thread from one factory gets exactly this name, with nothing appended to tell the
        // threads apart.
        thread.setName(this.name);
        return thread;
    }
}

/*
 * Configures and builds ThreadFactory instances that wrap a backing factory. Name, daemon flag,
 * priority and uncaught-exception handler are overridden only for the options that were set.
 * buildFactory reads the settings once, so changing the builder afterwards leaves factories
 * already built unchanged. A name format gets its own counter in each factory, so threads are
 * numbered from 0 within that factory.
 */
package futures;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    /**
     * A null field keeps the backing factory's choice. Priority, handler and backing factory have
     * no setters and are assigned directly.
     */
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // fails early on an invalid format
        String unused = format(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    public static ThreadFactory buildFactory(ThreadFactoryBuilder builder) {
        String nameFormat = builder.nameFormat;
        Boolean daemon = builder.daemon;
        Integer priority = builder.priority;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        ThreadFactory backingThreadFactory =
                (builder.backingThreadFactory != null)
                        ? builder.backingThreadFactory
                        : Executors.defaultThreadFactory();

        // With format "worker-%d", threads are named worker-0, worker-1 and so on; the AtomicLong
        // keeps the numbers unique when threads are created concurrently.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    thread.setName(formatWith(nameFormat, Objects.requireNonNull(count).getAndIncrement()));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }

                return thread;
            }
        };
    }

    public static String formatWith(String format, Object... args) {
        return format(format, args);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }


    public ThreadFactory build() {
        return buildFactory(this);
    }
}

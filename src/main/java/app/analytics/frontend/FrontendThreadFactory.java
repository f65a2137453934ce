/*
 * Thread factory that builds threads with the JDK default factory and names each one
 * ScionFrontendApi.
 */
package app.analytics.frontend;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory
{

    public FrontendThreadFactory(MeasurementService owner)
    {
        super();
        delegate = Executors.defaultThreadFactory();
    }

    public Thread newThread(Runnable runnable)
    {
        // Every thread gets the same name, so the name does not tell threads apart.
        Thread thread = delegate.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }

    public final ThreadFactory delegate;
}

package app.measurement;

import android.content.Context;

import app.common.Settings;

/**
 * The shared parts a component reaches through its app: context, scheduler, logger, thread
 * checker and clock.
 */
public interface ServiceProvider {
    /**
     * Gets context of the ServiceProvider.
     *
     * @return context of the ServiceProvider.
     */
    Context getContext();

    /**
     * Gets session tracker.
     *
     * @return session tracker.
     */
    SessionTracker getScheduler();

    /**
     * Gets logger of the ServiceProvider.
     *
     * @return logger of the ServiceProvider.
     */
    Logger getLogger();

    /**
     * Gets thread checker of the ServiceProvider.
     *
     * @return thread checker of the ServiceProvider.
     */
    MainThreadChecker getExecutor();

    /**
     * Gets settings of the ServiceProvider.
     *
     * @return settings of the ServiceProvider.
     */
    Settings getSettings();

    void ensureInitialized();
}

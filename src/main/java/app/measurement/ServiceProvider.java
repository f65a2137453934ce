package app.measurement;

import android.content.Context;

import app.common.Settings;

/**
 * Go by the return types, not the getter names: getLogger gives the session tracker, getConfig the
 * logger and getExecutor the thread checker.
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
    SessionTracker getLogger();

    /**
     * Gets logger of the ServiceProvider.
     *
     * @return logger of the ServiceProvider.
     */
    AppLogger getConfig();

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
}

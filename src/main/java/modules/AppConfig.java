package modules;

import analytics.Analytics;

import events.AnalyticsEvent;

/** What the builder of app.di2.AppComponentImpl must be given: the dialogs and the analytics. */
public interface AppConfig {
    AnalyticsEvent dialogs();

    Analytics analytics();
}

package modules;

import analytics.Analytics;
import inject.Provider2;

/** Provides the analytics that the app configuration hands in. */
public final class AnalyticsFactory {

    public static Provider2<Analytics> create(AppConfig module) {
        return module::analytics;
    }
}

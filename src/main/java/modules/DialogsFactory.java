package modules;

import events.AnalyticsEvent;
import inject.Provider2;

/** Provides the dialogs that the app configuration hands in. */
public final class DialogsFactory {

    public static Provider2<AnalyticsEvent> create(AppConfig module) {
        return module::dialogs;
    }
}

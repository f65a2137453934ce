package modules;

import core.UserMetadataCreator;
import events.AnalyticsEvent;
import inject.Provider2;

/** Provides the settings the module makes from the dialogs. */
public final class ApiClientFactory {

    public static Provider2<UserMetadataCreator> create(AppModule module, Provider2<AnalyticsEvent> dialogs) {
        return () -> module.settings(dialogs.get());
    }
}

package modules;

import java.util.UUID;

import core.UserMetadataCreator;

import events.AnalyticsEvent;

import inject.DoubleCheck;

import provider.LazyProvider;

/** Makes the settings from the dialogs, and the API strings once the settings exist. */
public final class AppModule {

    public UserMetadataCreator settings(AnalyticsEvent dialogs) {
        return new UserMetadataCreator(dialogs);
    }

    /** A random id, made on first use. */
    public LazyProvider<String> apiStrings(UserMetadataCreator settings) {
        return DoubleCheck.lazy(() -> UUID.randomUUID().toString());
    }
}

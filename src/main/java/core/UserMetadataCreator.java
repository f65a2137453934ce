package core;

import events.AnalyticsEvent;

/** The settings, made from the dialogs. */
public final class UserMetadataCreator {
    public final AnalyticsEvent dialogs;

    public UserMetadataCreator(AnalyticsEvent dialogs) {
        this.dialogs = dialogs;
    }
}

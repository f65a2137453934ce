package core;

import android.app.Application;
import inject.Provider2;

/** Provides new preferences of the application on every get(). */
public final class PreferencesFactory {

    public static Provider2<Preferences> create(Provider2<Application> application) {
        return () -> new Preferences(application.get());
    }
}

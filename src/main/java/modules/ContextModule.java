package modules;

import android.app.Application;
import inject.Provider2;

/** Provides the application that the connection task hands in. */
public final class ContextModule {

    public static Provider2<Application> create(ConnectionTask module) {
        return module::application;
    }
}

package display;

import android.app.Application;

import inject.Provider2;

/** Provides a new dispatcher for the application on every get(). */
public final class DispatcherFactory {

    public static Provider2<Dispatcher> create(Provider2<Application> application) {
        return () -> new Dispatcher(application.get());
    }
}

package config;

import android.app.Application;

/** What the builder of app.di.AppComponent must be given: the application. */
public interface AppConfiguration {
    Application application();
}

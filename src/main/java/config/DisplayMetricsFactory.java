package config;

import android.app.Application;
import android.util.DisplayMetrics;

import inject.Provider2;

/** Provides the module's display metrics of the application, asked again on every get(). */
public final class DisplayMetricsFactory {

    public static Provider2<DisplayMetrics> create(AppModule module, Provider2<Application> application) {
        return () -> module.displayMetrics(application.get());
    }
}

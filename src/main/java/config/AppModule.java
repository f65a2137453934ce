package config;

import android.app.Application;
import android.util.DisplayMetrics;

import display.ViewFactory;

/** Makes the display metrics of the application and a view factory for each layout. */
public final class AppModule {

    public DisplayMetrics displayMetrics(Application application) {
        return application.getResources().getDisplayMetrics();
    }

    public ViewFactory viewFactory(String layout, DisplayMetrics displayMetrics) {
        return new ViewFactory(layout, displayMetrics);
    }
}

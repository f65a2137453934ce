package core;

import android.app.Application;

/** The preferences of the application. */
public final class Preferences {
    public final Application application;

    public Preferences(Application application) {
        this.application = application;
    }
}

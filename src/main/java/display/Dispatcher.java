package display;

import android.app.Application;

/** The application-wide dispatcher, made for the application. */
public final class Dispatcher {
    public final Application application;

    public Dispatcher(Application application) {
        this.application = application;
    }
}

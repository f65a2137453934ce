package core;

import android.app.Application;

/** Values of the application, as RequestSource supplies them. */
public final class ValueSupplier {
    public final Application application;

    public ValueSupplier(Application application) {
        this.application = application;
    }
}

package modules;

import android.app.Application;

import core.ValueSupplier;

/** Makes the value suppliers of the application. */
public final class RequestSource {

    public ValueSupplier valueSupplier(Application application) {
        return new ValueSupplier(application);
    }
}

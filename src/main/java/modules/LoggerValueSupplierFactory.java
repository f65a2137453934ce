package modules;

import android.app.Application;
import core.ValueSupplier;
import inject.Provider2;

/** Provides the logger value supplier the module makes for the application. */
public final class LoggerValueSupplierFactory {

    public static Provider2<ValueSupplier> create(RequestSource module, Provider2<Application> application) {
        return () -> module.valueSupplier(application.get());
    }
}

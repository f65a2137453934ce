package modules;

import android.app.Application;
import core.ValueSupplier;
import inject.Provider2;

/** Provides the storage value supplier the module makes for the application. */
public final class ValueSupplierFactory {

    public static Provider2<ValueSupplier> create(RequestSource module, Provider2<Application> application) {
        return () -> module.valueSupplier(application.get());
    }
}

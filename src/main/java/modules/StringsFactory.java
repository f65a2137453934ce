package modules;

import android.app.Application;
import inject.Provider2;
import provider.LazyProvider;

/** Provides the tokens the module makes for the application. */
public final class StringsFactory {

    public static Provider2<LazyProvider<String>> create(MessengerConnection module, Provider2<Application> application) {
        return () -> module.tokens(application.get());
    }
}

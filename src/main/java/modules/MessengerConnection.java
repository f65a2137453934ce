package modules;

import android.app.Application;

import inject.DoubleCheck;

import provider.LazyProvider;

/** Makes the graph's tokens: the application's package name, read on first use. */
public final class MessengerConnection {

    public LazyProvider<String> tokens(Application application) {
        return DoubleCheck.lazy(application::getPackageName);
    }
}

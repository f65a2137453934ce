package modules;

import core.UserMetadataCreator;
import inject.Provider2;
import provider.LazyProvider;

/** Provides the API strings the module makes once the settings exist. */
public final class ApiFactory {

    public static Provider2<LazyProvider<String>> create(AppModule module, Provider2<UserMetadataCreator> settings) {
        return () -> module.apiStrings(settings.get());
    }
}

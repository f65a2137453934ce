package modules;

import inject.Provider2;
import repository.Repository;

/** Provides a repository made by the module with the token. */
public final class RepositoryFactory {

    public static Provider2<Repository> create(OneWayRequest module, Provider2<String> token) {
        return () -> module.repository(token.get());
    }
}

package modules;

import database.Database;

/** Makes the graph's database. */
public final class RootProvider {

    public Database database() {
        return new Database();
    }
}

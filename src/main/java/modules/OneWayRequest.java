package modules;

import java.util.UUID;

import repository.Repository;

/** Makes the graph's token, a random id, and the repository that uses it. */
public final class OneWayRequest {

    public String token() {
        return UUID.randomUUID().toString();
    }

    public Repository repository(String token) {
        return new Repository(token);
    }
}

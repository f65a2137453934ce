package repository;

/** The repository, made with the graph's token. */
public final class Repository {
    public final String token;

    public Repository(String token) {
        this.token = token;
    }
}

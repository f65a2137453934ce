package inject;

/**
 * Hands out an instance of T on request.
 */
public interface Provider2<T> {
    T get();
}

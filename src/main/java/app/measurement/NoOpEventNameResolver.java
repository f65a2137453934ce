/*
 * Resolver whose resolve returns null on every call, shared through INSTANCE.
 */
package app.measurement;

public final class NoOpEventNameResolver implements EventNameResolver {
    public static final NoOpEventNameResolver INSTANCE = new NoOpEventNameResolver();

    @Override
    public final String resolve(String str, String str2) {
        return null;
    }
}

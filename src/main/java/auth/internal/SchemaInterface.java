package auth.internal;

/**
 * Marks the schema holders of the auth internals.
 */
public interface SchemaInterface {
}

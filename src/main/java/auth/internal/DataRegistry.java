package auth.internal;

/**
 * Tag of the DataBuilderA constructor.
 */
public final class DataRegistry {
}

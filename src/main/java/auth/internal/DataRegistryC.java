package auth.internal;

/**
 * Tag of the DataBuilderC constructor.
 */
public final class DataRegistryC {
}

package auth.internal;

/**
 * Tag of the DataBuilderB constructor.
 */
public final class DataRegistryB {
}

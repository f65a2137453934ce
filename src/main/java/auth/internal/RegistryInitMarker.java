package auth.internal;

/**
 * Tag of the KeyParserRegistry constructor.
 */
public final class RegistryInitMarker {
}

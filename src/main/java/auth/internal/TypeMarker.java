package auth.internal;

/**
 * Tag of the TypePair constructor.
 */
public final class TypeMarker {
}

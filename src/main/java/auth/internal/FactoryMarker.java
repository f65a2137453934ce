package auth.internal;

/**
 * Tag of the PrimitiveFactory2 constructor.
 */
public final class FactoryMarker {
}

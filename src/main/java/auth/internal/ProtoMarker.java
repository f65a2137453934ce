package auth.internal;

/**
 * Marker interface that declares no methods.
 */
public interface ProtoMarker {}

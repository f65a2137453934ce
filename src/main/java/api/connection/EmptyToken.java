package api.connection;

/**
 * Marker argument type for the {@link RemoteCall.Builder} constructor.
 */
public final class EmptyToken {}

package app.connection;

// NoOpMarker - Маркер, который не выполняет никаких действий с результатом.
public final class NoOpMarker implements ResultMarker {
}

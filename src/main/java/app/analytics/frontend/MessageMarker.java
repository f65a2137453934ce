package app.analytics.frontend;

/** Marks a generated message or its builder. */
public interface MessageMarker {
}

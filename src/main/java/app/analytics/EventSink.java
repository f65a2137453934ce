package app.analytics;

/**
 * Receives the analytics messages of cast sessions, each with its event code.
 */
public interface EventSink {
    void emit(CastMessage message, int eventCode);
}

package app.analytics.frontend;

/** Two boolean flags read together. */
public interface SinkFactory {
    boolean enable();

    boolean isEnabled();
}

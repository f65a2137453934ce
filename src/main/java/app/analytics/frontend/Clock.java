package app.analytics.frontend;

/** The map-field schema of the lite runtime. */
public class Clock {
}

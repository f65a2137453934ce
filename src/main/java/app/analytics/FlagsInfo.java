package app.analytics;

/**
 * Part of the analytics messages that the app never fills.
 */
public final class FlagsInfo {
}

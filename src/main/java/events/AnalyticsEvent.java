package events;

/** The dialogs that the graph's AppConfig hands in. */
public interface AnalyticsEvent {
}

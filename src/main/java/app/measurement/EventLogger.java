package app.measurement;

public class EventLogger {
}

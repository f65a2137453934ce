package app.measurement;

public class SessionTracker {
}

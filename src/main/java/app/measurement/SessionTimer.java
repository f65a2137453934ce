package app.measurement;

public class SessionTimer {
}

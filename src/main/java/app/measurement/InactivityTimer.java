package app.measurement;

public class InactivityTimer {
}

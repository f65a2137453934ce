package app.measurement;

public class EventHost {
}

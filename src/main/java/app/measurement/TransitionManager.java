package app.measurement;

public class TransitionManager {
}

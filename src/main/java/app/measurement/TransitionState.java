package app.measurement;

public class TransitionState {
}

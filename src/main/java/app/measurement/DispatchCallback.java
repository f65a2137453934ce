package app.measurement;

public class DispatchCallback {
}

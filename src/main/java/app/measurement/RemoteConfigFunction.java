package app.measurement;

public class RemoteConfigFunction {
}

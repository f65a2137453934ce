package app.measurement;

public class ClientIdProvider {
}

package app.measurement;

public class ClientKey {
}

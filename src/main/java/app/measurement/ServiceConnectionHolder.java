package app.measurement;

public class ServiceConnectionHolder {
}

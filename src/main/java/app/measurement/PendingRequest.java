package app.measurement;

public class PendingRequest {
}

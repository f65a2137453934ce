package app.measurement;

public class ResponseHandler {
}

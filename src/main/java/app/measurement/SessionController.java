package app.measurement;

public class SessionController {
}

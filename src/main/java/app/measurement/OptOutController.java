package app.measurement;

public class OptOutController {
}

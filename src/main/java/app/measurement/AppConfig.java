package app.measurement;

public class AppConfig {
}

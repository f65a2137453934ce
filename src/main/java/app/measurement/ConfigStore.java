package app.measurement;

public class ConfigStore {
}

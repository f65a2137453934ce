package app.measurement;

public class AppInfoProvider {
}

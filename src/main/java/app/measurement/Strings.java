package app.measurement;

public class Strings {
}

package app.measurement;

public class ConsentTarget {
}

package app.measurement;

public class ListConverter {
}

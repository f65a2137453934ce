package app.measurement;

public class ComponentFactory {
}

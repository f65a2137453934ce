package app.analytics.frontend;

public class ExtensionFunction {
}

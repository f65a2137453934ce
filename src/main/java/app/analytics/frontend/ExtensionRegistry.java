package app.analytics.frontend;

/** The registry of extensions a parse may meet; these messages declare none. */
public final class ExtensionRegistry {
}

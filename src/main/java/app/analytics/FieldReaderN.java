/*
 * Sink singleton with no members; share it through INSTANCE.
 */
package app.analytics;

public final class FieldReaderN implements Sink {
    public static final Sink INSTANCE = new FieldReaderN();
}

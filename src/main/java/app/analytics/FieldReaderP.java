/*
 * Sink singleton with no members; share it through INSTANCE.
 */
package app.analytics;

public final class FieldReaderP implements Sink {
    public static final Sink INSTANCE = new FieldReaderP();
}

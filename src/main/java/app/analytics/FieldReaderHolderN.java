/*
 * Holds a shared NoOpSchemaT and returns NoOpSinkImplC's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderN {
    public static final Schema2 INSTANCE = new NoOpSchemaT();

    public static Sink getFieldReaderN() {
        return NoOpSinkImplC.instance;
    }
}

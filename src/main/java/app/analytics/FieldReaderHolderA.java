/*
 * Holds a shared ResultBundle schema and returns FieldReaderC's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderA {
    public static final Schema2 INSTANCE = new ResultBundle();

    public static Sink getFieldReaderC() {
        return FieldReaderC.INSTANCE;
    }
}

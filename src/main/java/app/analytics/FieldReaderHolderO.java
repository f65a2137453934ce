/*
 * Holds a shared ValueConverter schema and returns FieldReaderL's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderO {
    public static final Schema2 INSTANCE = new ValueConverter();

    public static Sink getFieldReaderO() {
        return FieldReaderL.INSTANCE;
    }
}

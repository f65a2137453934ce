/*
 * Exposes test flags with distinct defaults: a double (-3.0), two longs (-1 and -2), a string
 * ("---") and a boolean (false).
 */
package app.analytics.frontend;

/** The test flags, one of each type. */
public final class FlagValuesImpl implements TestFlagValues {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 DOUBLE_FLAG = FACTORY.defineDouble("measurement.test.double_flag", -3.0);
    private static final FlagConfig2 LONG_FLAG = FACTORY.defineLong("measurement.test.long_flag", -1L);
    /**
     * Named int_flag but defined as a long, so getSecondLong returns a Long.
     */
    private static final FlagConfig2 INT_FLAG = FACTORY.defineLong("measurement.test.int_flag", -2L);
    private static final FlagConfig2 STRING_FLAG = FACTORY.defineString("measurement.test.string_flag", "---");
    private static final FlagConfig2 BOOLEAN_FLAG = FACTORY.defineBoolean("measurement.test.boolean_flag", false);

    @Override
    public final double getDouble() {
        // Each cast assumes its define call yields that type; a mismatch throws
        // ClassCastException.
        return (Double) DOUBLE_FLAG.get();
    }

    @Override
    public final long getLong() {
        return (Long) LONG_FLAG.get();
    }

    @Override
    public final long getSecondLong() {
        return (Long) INT_FLAG.get();
    }

    @Override
    public final String getString() {
        return (String) STRING_FLAG.get();
    }

    @Override
    public final boolean getBoolean() {
        return (Boolean) BOOLEAN_FLAG.get();
    }
}

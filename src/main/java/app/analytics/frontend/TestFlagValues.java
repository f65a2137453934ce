package app.analytics.frontend;

/** The test flags' values. */
public interface TestFlagValues {
    double getDouble();

    long getLong();

    long getSecondLong();

    String getString();

    boolean getBoolean();
}

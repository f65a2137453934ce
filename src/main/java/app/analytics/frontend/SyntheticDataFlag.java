/*
 * Reports a boolean setting that is defined once when the class loads, with a default of false;
 * each isEnabled call unboxes the flag's current value.
 */
package app.analytics.frontend;

public final class SyntheticDataFlag implements BooleanFlag {

    public static final FlagConfig2 FLAG = (new FlagFactory(Namespace.of("com.google.android.gms.measurement"))).skipGservices().defineBoolean("measurement.collection.synthetic_data_mitigation", false);

    public SyntheticDataFlag() {
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean)FLAG.get()).booleanValue();
    }
}

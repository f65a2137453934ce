/*
 * A fluent builder for FlagValues2. Each setter or clear method first calls ensureMutable, then
 * applies the matching FlagValues2 static method to the builder's message, then returns this so
 * calls can be chained. Both constructors start from the shared default FlagValues2 instance, and
 * the BuilderOptions argument has no effect.
 */
package app.analytics.frontend;

public final class FlagsBuilder extends BuilderBase implements MessageMarker {
    public FlagsBuilder() {
        super(FlagValues2.getDefaultInstance());
    }

    public FlagsBuilder(BuilderOptions marker) {
        super(FlagValues2.getDefaultInstance());
    }

    public final FlagsBuilder clearLabel() {
        // ensureMutable runs before every change here. Keep this order when adding new setters or
        // clear methods.
        ensureMutable();
        FlagValues2.clearLabel((FlagValues2) message);
        return this;
    }

    public final FlagsBuilder clearDoubleValue() {
        ensureMutable();
        FlagValues2.clearDoubleValue((FlagValues2) message);
        return this;
    }

    public final FlagsBuilder clearTimestamp() {
        ensureMutable();
        FlagValues2.clearTimestamp((FlagValues2) message);
        return this;
    }

    public final FlagsBuilder setTimestamp(long value) {
        ensureMutable();
        FlagValues2.setTimestamp((FlagValues2) message, value);
        return this;
    }

    public final FlagsBuilder setDoubleValue(double value) {
        ensureMutable();
        FlagValues2.setDoubleValue((FlagValues2) message, value);
        return this;
    }

    public final FlagsBuilder setName(String value) {
        // A null name throws NullPointerException inside FlagValues2.setName after ensureMutable
        // has already run.
        this.ensureMutable();
        FlagValues2.setName((FlagValues2) this.message, value);
        return this;
    }

    public final FlagsBuilder setLabel(String value) {
        ensureMutable();
        // A null label throws NullPointerException and leaves the label bit unset.
        FlagValues2.setLabel((FlagValues2) message, value);
        return this;
    }

    public final FlagsBuilder setCount(long value) {
        ensureMutable();
        FlagValues2.setCount((FlagValues2) message, value);
        return this;
    }

}

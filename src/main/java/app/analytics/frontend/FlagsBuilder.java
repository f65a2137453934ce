package app.analytics.frontend;

public final class FlagsBuilder extends BuilderBase implements MessageMarker {
    public FlagsBuilder() {
        super(FlagValues2.getDefaultInstance());
    }

    public FlagsBuilder(DefaultConstructorMarker marker) {
        super(FlagValues2.getDefaultInstance());
    }

    public final FlagsBuilder clearLabel() {
        prepareForWrite();
        FlagValues2.clearLabel((FlagValues2) instance);
        return this;
    }

    public final FlagsBuilder clearDoubleValue() {
        prepareForWrite();
        FlagValues2.clearDoubleValue((FlagValues2) instance);
        return this;
    }

    public final FlagsBuilder clearTimestamp() {
        prepareForWrite();
        FlagValues2.clearTimestamp((FlagValues2) instance);
        return this;
    }

    public final FlagsBuilder setTimestamp(long value) {
        prepareForWrite();
        FlagValues2.setTimestamp((FlagValues2) instance, value);
        return this;
    }

    public final FlagsBuilder setDoubleValue(double value) {
        prepareForWrite();
        FlagValues2.setDoubleValue((FlagValues2) instance, value);
        return this;
    }

    public final FlagsBuilder setName(String value) {
        this.prepareForWrite();
        FlagValues2.setName((FlagValues2) this.instance, value);
        return this;
    }

    public final FlagsBuilder setLabel(String value) {
        prepareForWrite();
        FlagValues2.setLabel((FlagValues2) instance, value);
        return this;
    }

    public final FlagsBuilder setCount(long value) {
        prepareForWrite();
        FlagValues2.setCount((FlagValues2) instance, value);
        return this;
    }

}

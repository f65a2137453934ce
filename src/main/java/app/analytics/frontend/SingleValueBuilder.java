package app.analytics.frontend;

public final class SingleValueBuilder extends MessageBuilder implements MessageMarker {
    public SingleValueBuilder() {
        super(FlagValues.getDefaultInstance());
    }

    public final SingleValueBuilder addAllValues(Iterable iterable) {
        copyOnWrite();
        FlagValues.addAllValues((FlagValues) this.instance, iterable);
        return this;
    }

    public final SingleValueBuilder setValue(int i) {
        copyOnWrite();
        FlagValues.setNumber((FlagValues) this.instance, i);
        return this;
    }

    public SingleValueBuilder(BuilderMarker marker) {
        super(FlagValues.getDefaultInstance());
    }
}

/*
 * Builder over FlagValues. Each call makes the message writable and then goes through a FlagValues
 * static setter.
 */
package app.analytics.frontend;

public final class SingleValueBuilder extends BuilderBase implements MessageMarker {
    public SingleValueBuilder() {
        super(FlagValues.getDefaultInstance());
    }

    public final SingleValueBuilder addAllValues(Iterable iterable) {
        ensureMutable();
        FlagValues.addAllValues((FlagValues) this.message, iterable);
        return this;
    }

    /**
     * Sets the number field and its presence bit, not an element of the list.
     */
    public final SingleValueBuilder setValue(int i) {
        ensureMutable();
        FlagValues.setNumber((FlagValues) this.message, i);
        return this;
    }

    public SingleValueBuilder(BuilderOptions marker) {
        super(FlagValues.getDefaultInstance());
    }
}

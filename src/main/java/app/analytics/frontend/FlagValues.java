/*
 * Message with one optional int, number, and a repeated list of longs. Presence of number is
 * tracked in a bit field. A shared default instance is registered at class load. Writes go through
 * the static setters, which SingleValueBuilder calls.
 */
package app.analytics.frontend;

import java.util.List;

public final class FlagValues extends MessageBase implements MessageMarker {
    private static final FlagValues DEFAULT_INSTANCE;
    /**
     * Bit 1 records whether number was set, so an explicit zero can be told from an unset value.
     */
    private int bitField;
    private int number_;
    private LongListView values_ = MessageBase.emptyLongList();

    static {
        FlagValues flagValues = new FlagValues();
        DEFAULT_INSTANCE = flagValues;
        MessageBase.registerDefaultInstance(FlagValues.class, flagValues);
    }

    /**
     * Sets the bit before storing. For example, setNumber(v, 0) makes hasNumber() true while
     * getNumber() stays 0.
     */
    public static void setNumber(FlagValues flagValues, int i) {
        flagValues.bitField |= 1;
        flagValues.number_ = i;
    }

    /**
     * The cast matches the SingleValueBuilder that dynamicMethod creates for code 5.
     */
    public static SingleValueBuilder newBuilder() {
        return (SingleValueBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static FlagValues getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If the current list reports it is not mutable, it is replaced by a mutable copy first. Only
     * that copy is appended to, so the list that was read is left unchanged.
     */
    public static void addAllValues(FlagValues flagValues, Iterable iterable) {
        LongListView longListView = flagValues.values_;
        if (!longListView.isMutable()) {
            flagValues.values_ = MessageBase.mutableCopy(longListView);
        }
        MessageLists.addAll(iterable, flagValues.values_);
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public final int getNumber() {
        return this.number_;
    }

    public final long getValue(int i) {
        return this.values_.getLongAt(i);
    }

    public final List getValuesList() {
        return this.values_;
    }

    public final boolean hasNumber() {
        return (this.bitField & 1) != 0;
    }

    /**
     * Dispatches on code minus one. For example, code 4 gives case 3, a new FlagValues. Code 2 and
     * unknown codes return null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagValues();
            case 4:
                return new SingleValueBuilder((BuilderOptions) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}

/*
 * A message for a numeric filter: an enabled flag, a comparison type that starts at 1, and either
 * an exact value or a min/max range, all held as strings. Bits 1, 2 and 4 of bitField0_ record
 * whether value, minValue and maxValue are present.
 */
package app.analytics.frontend;

/** A numeric filter: comparison type, a value or a min/max range. */
public final class NumericRule extends MessageBase implements MessageMarker {
    private static final NumericRule DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private int comparisonType_ = 1;
    private String value_ = "";
    private String minValue_ = "";
    private String maxValue_ = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are the operation number minus one. Operation 1 returns 1 (initialized), 3 the
        // schema with an empty info string, 4 a new instance, and 6 the default instance.
        // Operations 2, 5 and 7 fall to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NumericRule();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NumericRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean isEnabled() {
        return enabled_;
    }

    public int getComparisonType() {
        return comparisonType_;
    }

    public boolean hasValue() {
        // Example: with bitField0_ = 5, hasValue and hasMaxValue are true and hasMinValue is
        // false.
        return (bitField0_ & 1) != 0;
    }

    public String getValue() {
        return value_;
    }

    public boolean hasMinValue() {
        return (bitField0_ & 2) != 0;
    }

    public String getMinValue() {
        return minValue_;
    }

    public boolean hasMaxValue() {
        return (bitField0_ & 4) != 0;
    }

    public String getMaxValue() {
        return maxValue_;
    }

    static {
        DEFAULT_INSTANCE = new NumericRule();
        MessageBase.registerDefaultInstance(NumericRule.class, DEFAULT_INSTANCE);
    }
}

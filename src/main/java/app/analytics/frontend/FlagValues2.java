/*
 * A message that holds a flag's name, label, count, timestamp and double value, plus a bit mask
 * that records which of them were set. The static setters write a field on the given instance and
 * set its bit; the clear methods remove the bit and restore the default value. FlagsBuilder
 * reaches these static methods through its message. One default instance is created and registered
 * in the static block, and it backs getDefaultInstance and newBuilder. dynamicMethod answers
 * numbered requests from MessageBase.
 */
package app.analytics.frontend;

public final class FlagValues2 extends MessageBase implements MessageMarker {
    /**
     * Presence bits: 1 is count, 2 name, 4 label, 8 timestamp, 32 double value. No method in this
     * class uses bit 16.
     */
    private int bits;
    private long timestamp_;
    private long count_;
    private float value_;
    private double doubleValue_;
    private String name_ = "";
    private String label_ = "";

    public final boolean hasDoubleValue() {
        return (bits & 32) != 0;
    }

    public final boolean hasCount() {
        return (bits & 1) != 0;
    }

    public final boolean hasTimestamp() {
        return (bits & 8) != 0;
    }

    public final boolean hasLabel() {
        return (bits & 4) != 0;
    }

    public final String getName() {
        return name_;
    }

    public final String getLabel() {
        return label_;
    }

    public final long getCount() {
        return count_;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    // Dispatches the generated-message operations by index.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The request number is shifted down by one. Example: a call with 6 reaches case 5 and
        // returns the default instance; a call with 1 reaches case 0 and returns the byte 1. Any
        // number outside 1 to 6 returns null.
        switch (method - 1) {
            case 5:
                return defaultInstance;
            case 4:
                return new FlagsBuilder(null);
            case 0:
                return (byte) 1;
            case 1:
                
                return null;
            
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return MessageBase.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new FlagValues2();
        }
        return null;
    }

    private static final FlagValues2 defaultInstance;

    static {
        FlagValues2 flagValues = new FlagValues2();
        defaultInstance = flagValues;
        // Registers the single default instance under this class once, when the class is
        // initialized.
        MessageBase.registerDefaultInstance(FlagValues2.class, flagValues);
    }

    public static FlagsBuilder newBuilder() {
        return (FlagsBuilder) defaultInstance.newBuilderForType();
    }

    public static FlagValues2 getDefaultInstance() {
        return defaultInstance;
    }

    public static void setName(FlagValues2 message, String value) {
        // getClass() throws NullPointerException for a null name before the bit is set, so a
        // failed call leaves the message unchanged.
        value.getClass();
        message.bits = message.bits | 2;
        message.name_ = value;
    }

    public static void setLabel(FlagValues2 message, String value) {
        value.getClass();
        message.bits = message.bits | 4;
        message.label_ = value;
    }

    public static void setCount(FlagValues2 message, long value) {
        message.bits = message.bits | 1;
        message.count_ = value;
    }

    public static void setTimestamp(FlagValues2 message, long value) {
        message.bits = message.bits | 8;
        message.timestamp_ = value;
    }

    public static void setDoubleValue(FlagValues2 message, double value) {
        message.bits = message.bits | 32;
        message.doubleValue_ = value;
    }

    public static void clearLabel(FlagValues2 message) {
        // -5 has every bit set except bit 4, so the AND clears only the label bit. The label then
        // returns to the default instance's empty string.
        message.bits = message.bits & -5;
        message.label_ = getDefaultInstance().label_;
    }

    public static void clearTimestamp(FlagValues2 message) {
        // -9 clears only bit 8; the timestamp is reset to zero.
        message.bits = message.bits & -9;
        message.timestamp_ = 0L;
    }

    public static void clearDoubleValue(FlagValues2 message) {
        // -33 clears only bit 32; the double value is reset to zero.
        message.bits = message.bits & -33;
        message.doubleValue_ = 0.0d;
    }

    public final double getDoubleValue() {
        return doubleValue_;
    }

}

package app.analytics.frontend;

/** A string filter: match type, a value or a value list, case sensitivity. */
public final class StringRule extends MessageBase implements MessageMarker {
    private static final StringRule DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private int matchType_ = 1;
    private String value_ = "";
    private boolean caseSensitive_;
    private ReadonlyList values_ = MessageBase.emptyProtobufList();

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StringRule();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StringRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean isEnabled() {
        return enabled_;
    }

    public int getMatchType() {
        return matchType_;
    }

    public boolean hasValue() {
        return (bitField0_ & 1) != 0;
    }

    public String getValue() {
        return value_;
    }

    public boolean isCaseSensitive() {
        return caseSensitive_;
    }

    public java.util.List getValues() {
        return values_;
    }

    public int getValueCount() {
        return values_.size();
    }

    static {
        DEFAULT_INSTANCE = new StringRule();
        MessageBase.registerDefaultInstance(StringRule.class, DEFAULT_INSTANCE);
    }
}

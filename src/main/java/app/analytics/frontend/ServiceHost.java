package app.analytics.frontend;

/** A value of the expression language: its type and its string, number, boolean, function name or list. */
public final class ServiceHost extends MessageBase implements MessageMarker {
    private static final ServiceHost DEFAULT_INSTANCE;
    private int bitField0_;
    private int valueType_ = 1;
    private String stringValue_ = "";
    private double numberValue_;
    private boolean boolValue_;
    private String functionName_ = "";
    private ReadonlyList listValue_ = MessageBase.emptyProtobufList();

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ServiceHost();
            case 4:
                return new FlagEntryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ServiceHost getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getValueType() {
        return valueType_;
    }

    public boolean hasStringValue() {
        return (bitField0_ & 1) != 0;
    }

    public String getStringValue() {
        return stringValue_;
    }

    public boolean hasNumberValue() {
        return (bitField0_ & 2) != 0;
    }

    public double getNumberValue() {
        return numberValue_;
    }

    public boolean hasBoolValue() {
        return (bitField0_ & 4) != 0;
    }

    public boolean getBoolValue() {
        return boolValue_;
    }

    public String getFunctionName() {
        return functionName_;
    }

    public java.util.List getListValueList() {
        return listValue_;
    }

    static {
        DEFAULT_INSTANCE = new ServiceHost();
        MessageBase.registerDefaultInstance(ServiceHost.class, DEFAULT_INSTANCE);
    }
}

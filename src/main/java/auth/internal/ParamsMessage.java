/*
 * Defines a generated-style message holding key bytes, a hash type and an output prefix type. A
 * single default instance is registered at class load, and static setters write the fields.
 * dispatchMethod answers the base class's numbered requests. The two value getters translate the
 * stored numbers and return 1 wherever the translation yields 0.
 */
package auth.internal;

/**
 * Message holding key bytes, a hash type and an output prefix type.
 */
public final class ParamsMessage extends GeneratedMessageBase implements MessageAccessor {
    private static final ParamsMessage DEFAULT_INSTANCE;
    private UserCreator keyData;
    private int hashType;
    private int outputPrefixType;

    static {
        ParamsMessage paramsMessage = new ParamsMessage();
        DEFAULT_INSTANCE = paramsMessage;
        GeneratedMessageBase.registerDefaultInstance(ParamsMessage.class, paramsMessage);
    }

    public ParamsMessage() {
        // Fresh messages start with UserCreator.EMPTY key data rather than null.
        this.keyData = UserCreator.EMPTY;
    }

    public static ParamsMessageBuilder newBuilder() {
        return (ParamsMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setKeyData(ParamsMessage paramsMessage, UserCreator userCreator) {
        paramsMessage.keyData = userCreator;
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance, not a copy.
     */
    public static ParamsMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setHashType(ParamsMessage paramsMessage, int hashType) {
        // Stores whatever HashTypes.forNumber returns for the input, not the raw number.
        paramsMessage.hashType = HashTypes.forNumber(hashType);
    }

    public static void setOutputPrefixType(ParamsMessage paramsMessage, int outputPrefixType) {
        paramsMessage.outputPrefixType = OutputPrefixTypes.forNumber(outputPrefixType);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object obj, Object obj2) {
        // Same shifted code table as KeyMessage: 1 gives the byte 1, 3 message info, 4 a new
        // message, 5 a builder, and 6 the default instance; other values give null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new ParamsMessageBuilder(null);
                }
                return new ParamsMessage();
            }
            Object[] objects = new Object[]{"", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final UserCreator getKeyData() {
        return this.keyData;
    }

    public final int getOutputPrefixTypeValue() {
        int number = this.outputPrefixType;
        // Maps stored 0, 2, 3, 4 and 5 to 2, 4, 5, 6 and 7, and anything else to 0. For example, 3
        // gives 5, while 1 or 9 hit the default and end up as 1 below.
        switch (number) {
            case 0:
                number = 2;
                break;
            case 2:
                number = 4;
                break;
            case 3:
                number = 5;
                break;
            case 4:
                number = 6;
                break;
            case 5:
                number = 7;
                break;
            default:
                number = 0;
                break;
        }

        if (number == 0) {
            return 1;
        }
        return number;
    }

    public final int getHashTypeValue() {
        int number = HashTypes.getNumber(this.hashType);
        // A hash number of 0 is reported as 1, so this getter never returns 0.
        if (number == 0) {
            return 1;
        }
        return number;
    }
}

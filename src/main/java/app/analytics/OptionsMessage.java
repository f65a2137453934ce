/*
 * Message type with one shared default instance, registered when the class loads. Its
 * dynamicMethod answers the base class's operation codes the same way as MediaInfoMessage.
 */
package app.analytics;

public final class OptionsMessage extends GeneratedMessageBase implements AnalyticsListener {
    private static final OptionsMessage DEFAULT_INSTANCE;
    private int flags;
    private long timestamp;
    private String label;

    
    public OptionsMessage() {
        this.label = "";
    }
    
    public static OptionsMessage getDefaultInstance() {
        return OptionsMessage.DEFAULT_INSTANCE;
    }
    
    static {
        // The assignment inside the call sets DEFAULT_INSTANCE before it is registered.
        GeneratedMessageBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE = new OptionsMessage());
    }
    
    @Override
    public final Object dynamicMethod(final int i, final Object o, final Object o2) {
        // After the code is reduced by one, 5 returns the default instance, 4 a builder, 3 a fresh
        // message, 2 the schema info and 0 the byte 1. Any other code returns null.
        switch (i - 1) {
            default: {
                return null;
            }
            case 5: {
                return OptionsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new OptionsBuilder(null);
            }
            case 3: {
                return new OptionsMessage();
            }
            case 2: {
                return GeneratedMessageBase.newMessageInfo(OptionsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}

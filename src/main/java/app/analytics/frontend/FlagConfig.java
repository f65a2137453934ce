/*
 * Message type holding a settings sub-message and an items list. A single default instance is
 * created and registered with MessageBase when the class loads. Builders and new instances come
 * from dynamicMethod.
 */
package app.analytics.frontend;

import java.util.List;

public final class FlagConfig extends MessageBase implements MessageMarker {
    private static final FlagConfig DEFAULT_INSTANCE;
    private int bitField;
    private FlagEntries settings_;
    private ReadonlyList items_ = MessageBase.emptyProtobufList();

    static {
        FlagConfig flagConfig = new FlagConfig();
        DEFAULT_INSTANCE = flagConfig;
        MessageBase.registerDefaultInstance(FlagConfig.class, flagConfig);
    }

    public static FlagConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * An unset settings field is null, so the FlagEntries default is returned instead; callers
     * never receive null.
     */
    public final FlagEntries getSettings() {
        FlagEntries flagEntries = this.settings_;
        return flagEntries == null ? FlagEntries.getDefaultInstanceCopy() : flagEntries;
    }

    /**
     * Dispatches on a method code minus one. For example, code 4 gives case 3, a new empty
     * FlagConfig. Code 1 returns byte 1, 3 the schema info, 5 a FlagConfigBuilder and 6 the shared
     * default. Code 2 and unknown codes return null.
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
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ServiceHost.class, ""});
            case 3:
                return new FlagConfig();
            case 4:
                return new FlagConfigBuilder((BuilderOptions) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public final List getItemsList() {
        return this.items_;
    }
}

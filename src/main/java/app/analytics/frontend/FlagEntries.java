/*
 * Message type holding one repeated entries list, with a shared default instance registered with
 * MessageBase at class load.
 */
package app.analytics.frontend;

import java.util.List;

public final class FlagEntries extends MessageBase implements MessageMarker {
    private static final FlagEntries DEFAULT_INSTANCE;
    private ReadonlyList entries_ = MessageBase.emptyProtobufList();

    static {
        FlagEntries flagEntries = new FlagEntries();
        DEFAULT_INSTANCE = flagEntries;
        MessageBase.registerDefaultInstance(FlagEntries.class, flagEntries);
    }

    public static FlagEntries getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance, not a new one.
     */
    public static FlagEntries getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    /**
     * Dispatches on code minus one. For example, code 5 gives case 4, a new ConfigBuilder. Codes
     * 1, 3, 4 and 6 return byte 1, the schema info, a new instance and the shared default. Code 2
     * and unknown codes return null.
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
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListMessage.class});
            case 3:
                return new FlagEntries();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final List getEntriesList() {
        return this.entries_;
    }
}

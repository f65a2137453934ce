/*
 * An empty record message with one shared default instance, registered with MessageBase at class
 * load; dynamicMethod answers the base class's generic requests.
 */
package app.analytics.frontend;

/** A record nested in a rule spec. */
public final class DetailRecord extends MessageBase implements MessageMarker {
    private static final DetailRecord DEFAULT_INSTANCE;


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes map as: 1 gives byte 1, 3 message info with no fields, 4 a new record, 5 a
        // builder, 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DetailRecord();
            case 4:
                return new DetailRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetailRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new DetailRecord();
        MessageBase.registerDefaultInstance(DetailRecord.class, DEFAULT_INSTANCE);
    }
}

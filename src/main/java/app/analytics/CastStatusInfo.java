/*
 * Message type with five int fields and one boolean field, and no setters of its own; a default
 * instance is registered at class load. dynamicMethod always answers code 1 as initialized and
 * returns null for unmatched codes without storing anything. Code 3 builds the layout with
 * factories from StatusTypeFactories, EnumFactories and StatusReasonFactories, and codes 4 to 6
 * return a new instance, a builder and the default.
 */
package app.analytics;

public final class CastStatusInfo extends GeneratedMessageBase implements MessageView {
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private int bitField3;
    private boolean bitField4;
    private int bitField5;
    private static final app.analytics.CastStatusInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new app.analytics.CastStatusInfo();
        app.analytics.GeneratedMessageBase.registerDefaultInstance(app.analytics.CastStatusInfo.class, DEFAULT_INSTANCE);
    }

    public static final app.analytics.CastStatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                final Object[] objects = {"", "", StatusTypeFactories.getFactory(), "", EnumFactories.getFactory(), "",
                        StatusReasonFactories.getFactory(), "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new app.analytics.CastStatusInfo();
            case 5:
                return new app.analytics.CastStatusInfoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}

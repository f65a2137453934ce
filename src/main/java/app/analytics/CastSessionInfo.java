/*
 * Message type with two int fields and no setters of its own. A default instance is created and
 * registered at class load. dynamicMethod returns it for code 6, a fresh instance for 4, a builder
 * for 5, and a layout using SessionInfoFactories' factory for 3. For code 1 it always reports
 * initialized, so unlike CastMessage it caches no state.
 */
package app.analytics;

public final class CastSessionInfo extends GeneratedMessageBase implements MessageView {
    private int bitField0;
    private int bitField1;
    private static final app.analytics.CastSessionInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new app.analytics.CastSessionInfo();
        app.analytics.GeneratedMessageBase.registerDefaultInstance(app.analytics.CastSessionInfo.class, DEFAULT_INSTANCE);
    }

    public static final app.analytics.CastSessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                final Object[] objects = {"", "", SessionInfoFactories.getFactory()};
                return app.analytics.GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new app.analytics.CastSessionInfo();
            case 5:
                return new app.analytics.CastSessionInfoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}

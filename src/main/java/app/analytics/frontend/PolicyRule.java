/*
 * A message for one policy rule, with no fields of its own. Its default instance is registered in
 * the static block, and dynamicMethod answers the initialized, schema, new-instance, builder and
 * default-instance operations.
 */
package app.analytics.frontend;

/** One rule of a batch policy. */
public final class PolicyRule extends MessageBase implements MessageMarker {
    private static final PolicyRule DEFAULT_INSTANCE;


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PolicyRule();
            case 4:
                // Operation 5, new builder, returns an EventSpec constructed with null.
                return new EventSpec(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PolicyRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PolicyRule();
        MessageBase.registerDefaultInstance(PolicyRule.class, DEFAULT_INSTANCE);
    }
}

/*
 * Holds a message with a mode that defaults to 1 and a list of rules. Builders reach it through
 * the shared default instance registered when the class loads, and rules are appended through the
 * static helper.
 */
package app.analytics.frontend;

public final class BatchPolicy extends MessageBase implements MessageMarker {

    private static final BatchPolicy DEFAULT_INSTANCE;
    private int bitField0_;
    private int mode_ = 1;
    private ReadonlyList rules_ = MessageBase.emptyProtobufList();

    public BatchPolicy() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The index is shifted down by one: 1 returns 1, 3 the message info, 4 a new policy, 5 a
        // new builder and 6 the default instance; 2 and any other value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", OneOrTwoPredicate.INSTANCE, "", PolicyRule.class};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BatchPolicy();
            case 4:
                return new EventBatchBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static BatchPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addRule(BatchPolicy policy, PolicyRule rule) {
        // Calling getClass makes a null rule fail here, before the list is touched.
        rule.getClass();
        if(!policy.rules_.isMutable()) {
            policy.rules_ = MessageBase.mutableCopy(policy.rules_);
        }

        policy.rules_.add(rule);
    }

    static {
        DEFAULT_INSTANCE = new BatchPolicy();
        MessageBase.registerDefaultInstance(BatchPolicy.class, DEFAULT_INSTANCE);
    }
}

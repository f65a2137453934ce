/*
 * Message type that holds a profile and a version number. A single default instance is created in
 * the static block and registered with MessageBase. newBuilder and parseFrom both start from that
 * default, so the static block must finish first. The static setters write the fields directly,
 * and dynamicMethod answers MessageBase's numbered requests for message info, new instances,
 * builders and the default.
 */
package auth.internal;

public final class Account2 extends MessageBase implements MessageView {
    private static final Account2 defaultInstance;
    private ConfigMessage2 profile_;
    private int version_;

    static {
        Account2 instance = new Account2();
        defaultInstance = instance;
        MessageBase.registerDefaultInstance(Account2.class, instance);
    }

    public Account2() {
    }

    public static AccountBuilder2 newBuilder() {
        return (AccountBuilder2) defaultInstance.createBuilder();
    }

    public static Account2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Account2 parseFrom(UserCreator byteString, MessageChannel extensionRegistryLite) {
        return (Account2) MessageBase.parseMessage(defaultInstance, byteString, extensionRegistryLite);
    }

    public static void setProfile(Account2 account2, ConfigMessage2 value) {
        // getClass() throws NullPointerException on a null value, so this setter never stores
        // null; profile_ is null only while it has never been set.
        value.getClass();
        account2.profile_ = value;
    }

    public static void setVersion(Account2 account2, int value) {
        account2.version_ = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Request numbers start at 1 and are shifted down by one. So 1 returns byte 1, 3 returns
        // message info, 4 a new Account2, 5 a new AccountBuilder2 and 6 the default instance; 2 or
        // any other number returns null. For example, methodToInvoke 4 gives i = 3.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objects = {"", ""};
                return MessageBase.newMessageInfo(defaultInstance, "", objects);
            } else if (i == 3) {
                return new Account2();
            } else {
                if (i == 4) {
                    return new AccountBuilder2(null);
                }
                if (i != 5) {
                    return null;
                }
                return defaultInstance;
            }
        } else {
            return (byte) 1;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ConfigMessage2 getProfile() {
        ConfigMessage2 message = this.profile_;
        // An unset profile reads as ConfigMessage2's alternate default instance, so callers never
        // get null.
        return message == null ? ConfigMessage2.getDefaultInstanceAlt() : message;
    }
}

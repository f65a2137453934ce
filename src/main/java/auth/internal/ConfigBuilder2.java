/*
 * Builder for ConfigProto that starts from its default instance. Each chained setter calls
 * copyOnWrite before changing this.instance, and the second constructor ignores its ConfigMessage
 * argument.
 */
package auth.internal;

public final class ConfigBuilder2 extends MessageBuilderBase implements MessageView {
    public ConfigBuilder2() {
        super(ConfigProto.getDefaultInstance());
    }

    public ConfigBuilder2(ConfigMessage marker) {
        super(ConfigProto.getDefaultInstance());
    }

    public final ConfigBuilder2 setPolicy(ConfigPolicy policy) {
        // This must come before the static setter, which mutates this.instance in place.
        copyOnWrite();
        ConfigProto.setPolicy((ConfigProto) this.instance, policy);
        return this;
    }

    public final ConfigBuilder2 setKey(UserCreator bytes) {
        copyOnWrite();
        ConfigProto.setKey((ConfigProto) this.instance, bytes);
        return this;
    }

    public final ConfigBuilder2 setVersion(int version) {
        copyOnWrite();
        ConfigProto.setVersion((ConfigProto) this.instance, version);
        return this;
    }
}

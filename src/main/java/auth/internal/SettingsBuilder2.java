package auth.internal;

/**
 * Builder for Settings2 that starts from its default instance. Each chained setter calls
 * copyOnWrite before writing into this.instance, and the Timeouts constructor argument is ignored.
 */
public final class SettingsBuilder2 extends MessageBuilderBase implements MessageView {
    public SettingsBuilder2() {
        super(Settings2.getDefaultInstance());
    }

    public SettingsBuilder2(Timeouts timeouts) {
        super(Settings2.getDefaultInstance());
    }

    public final SettingsBuilder2 setFlags(int flags) {
        copyOnWrite();
        Settings2.setFlags((Settings2) this.instance, flags);
        return this;
    }

    public final SettingsBuilder2 setConfig(SettingsParams config) {
        copyOnWrite();
        Settings2.setConfig((Settings2) this.instance, config);
        return this;
    }
}

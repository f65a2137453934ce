/*
 * Builds a ProtoKey on an instance seeded from its default. Each setter calls ensureWritable,
 * writes one field through ProtoKey's static setter and returns the builder, e.g. new
 * SettingsBuilder().setVersion(0).setParams(p).setKeyValue(bytes).
 */
package auth.internal;

/** Builder for ProtoKey. */
public final class SettingsBuilder extends GeneratedBuilderBase implements MessageAccessor {
    public SettingsBuilder() {
        super(ProtoKey.getDefaultInstance());
    }

    public SettingsBuilder(SettingsBuilderTag tag) {
        super(ProtoKey.getDefaultInstance());
    }

    public final SettingsBuilder setKeyValue(UserCreator userCreator) {
        ensureWritable();
        ProtoKey.setKeyValue((ProtoKey) this.instance, userCreator);
        return this;
    }

    public final SettingsBuilder setParams(ProtoParams protoParams) {
        ensureWritable();
        ProtoKey.setParams((ProtoKey) this.instance, protoParams);
        return this;
    }

    public final SettingsBuilder setVersion(int i) {
        ensureWritable();
        ProtoKey.setVersion((ProtoKey) this.instance, i);
        return this;
    }
}

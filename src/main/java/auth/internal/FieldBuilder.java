/*
 * Builds a FieldMessage by changing an instance seeded from the default message. Each setter calls
 * ensureWritable first, writes one field through FieldMessage's static setter, and returns the
 * builder. This allows chaining, e.g. new FieldBuilder().setVersion(0).setName(name).
 */
package auth.internal;

/** FieldMessage builder. */
public final class FieldBuilder extends GeneratedBuilderBase implements MessageAccessor {
    public FieldBuilder() {
        super(FieldMessage.getDefaultInstance());
    }

    public FieldBuilder(FieldBuilderTag tag) {
        super(FieldMessage.getDefaultInstance());
    }

    public final FieldBuilder setVersion(int i) {
        ensureWritable();
        FieldMessage.setVersion((FieldMessage) this.instance, i);
        return this;
    }

    public final FieldBuilder setParams(FieldParams fieldParams) {
        ensureWritable();
        FieldMessage.setParams((FieldMessage) this.instance, fieldParams);
        return this;
    }

    public final FieldBuilder setName(String name) {
        ensureWritable();
        FieldMessage.setName((FieldMessage) this.instance, name);
        return this;
    }

    public final FieldBuilder setKeyType(int keyType) {
        ensureWritable();
        FieldMessage.setKeyType((FieldMessage) this.instance, keyType);
        return this;
    }
}

/*
 * Begins from ProtoMessage's shared default instance, ignoring its constructor argument.
 */
package auth.internal;

/**
 * Builder of ProtoMessage.
 */
public final class ProtoBuilder extends MessageBuilderBase {
    public ProtoBuilder(Object unused) {
        super(ProtoMessage.getDefaultInstance());
    }
}

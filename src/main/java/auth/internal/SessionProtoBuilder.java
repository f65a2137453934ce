/*
 * Builder that starts from SessionProto's shared default instance; its constructor argument is not
 * read.
 */
package auth.internal;

/**
 * Builder of SessionProto.
 */
public final class SessionProtoBuilder extends MessageBuilderBase {
    public SessionProtoBuilder(Object unused) {
        super(SessionProto.getDefaultInstance());
    }
}

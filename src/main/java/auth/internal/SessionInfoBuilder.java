/*
 * Builder seeded with DeprecatedSessionProto's default instance; that message's request 5 creates
 * it.
 */
package auth.internal;

public final class SessionInfoBuilder extends MessageBuilder implements MessageOrBuilder {

    public SessionInfoBuilder(SessionInfoSource source) {
        super(DeprecatedSessionProto.getDefaultInstance());
    }
}

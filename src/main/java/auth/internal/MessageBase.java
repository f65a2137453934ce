package auth.internal;

/**
 * A GeneratedMessage whose generated code parses through parseMessage.
 */
public abstract class MessageBase extends GeneratedMessage {
    public static GeneratedMessage parseMessage(GeneratedMessage defaultInstance, UserCreator data, MessageChannel registry) {
        return parsePartialFrom(defaultInstance, data, registry);
    }
}

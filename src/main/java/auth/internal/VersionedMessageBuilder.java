/*
 * Builds VersionedMessage values starting from its default instance and ignores the constructor
 * argument.
 */
package auth.internal;

/**
 * Builder of VersionedMessage.
 */
public final class VersionedMessageBuilder extends MessageBuilderBase {
    public VersionedMessageBuilder(Object unused) {
        super(VersionedMessage.getDefaultInstance());
    }
}

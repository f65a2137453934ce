/*
 * Builds VersionMessage values starting from its default instance and ignores the constructor
 * argument.
 */
package auth.internal;

/**
 * Builder of VersionMessage.
 */
public final class VersionMessageBuilder extends MessageBuilderBase {
    public VersionMessageBuilder(Object unused) {
        super(VersionMessage.getDefaultInstance());
    }
}

/*
 * Starts editing from KeyMessage's shared default instance; the constructor argument is ignored.
 */
package auth.internal;

/**
 * Builder of KeyMessage.
 */
public final class KeyMessageBuilder extends MessageBuilderBase {
    public KeyMessageBuilder(Object unused) {
        super(KeyMessage.getDefaultInstance());
    }
}

/*
 * Builder that merges bytes, optionally with an extension registry, then builds a Message2.
 */
package app.analytics.frontend;

public interface MessageBuilder extends Cloneable, MessageMarker {
    MessageBuilder mergeFrom(byte[] input, ExtensionRegistry extensionRegistry);
    MessageBuilder mergeFrom(byte[] input);
    Message2 build();
}

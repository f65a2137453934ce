/*
 * Looks up MessageField info by message class, with a presence check.
 */
package app.analytics.frontend;

public interface MessageRegistry {
    boolean hasMessage(Class messageClass);
    MessageField getMessageInfo(Class messageClass);
}

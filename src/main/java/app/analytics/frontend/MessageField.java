/*
 * Describes a message field: its tag, its packed flag and its schema message.
 */
package app.analytics.frontend;

public interface MessageField {
    boolean isPacked();
    int getTag();
    Message2 getSchema();
}

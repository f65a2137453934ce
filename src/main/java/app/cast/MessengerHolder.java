/*
 * Empty final class; ChannelMessenger's constructor accepts an instance but does not store it.
 */
package app.cast;

public final class MessengerHolder {
}

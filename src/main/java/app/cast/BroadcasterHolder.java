/*
 * Empty final class; ListenerBroadcaster's constructor accepts an instance but does not store it.
 */
package app.cast;

public final class BroadcasterHolder {
}

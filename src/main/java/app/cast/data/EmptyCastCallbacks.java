/*
 * Declares no members, so instances carry neither state nor behaviour.
 */
package app.cast.data;

public final class EmptyCastCallbacks {
}

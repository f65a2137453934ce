/*
 * Implements Cast.DeprecatedCastApi without declaring any members of its own.
 */
package app.cast.data;

public final class NoOpCastListener implements Cast.DeprecatedCastApi {
}

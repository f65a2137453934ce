/*
 * Declares no members; CastOptionsBuilder's constructor accepts one and ignores it.
 */
package app.cast.data;

public final class CastOptionsBase {
}

/*
 * Declares an empty final class that has no members of any kind.
 */
package app.cast.data;

public final class CastToken {}

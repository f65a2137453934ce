/*
 * Declares an empty final class that has no members of its own.
 */
package api.connection;

public final class EmptyPlaceholder {}

/*
 * Declares an empty final class with no members or behaviour.
 */
package channels;

public final class AppConstants {}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.permission;

public final class UnusedHelper
{
}

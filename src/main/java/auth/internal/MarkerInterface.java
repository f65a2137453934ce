/*
 * Declares no methods; implementing it only tags a type with this interface.
 */
package auth.internal;

public interface MarkerInterface
{
}

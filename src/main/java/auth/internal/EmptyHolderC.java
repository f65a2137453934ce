/*
 * Holds nothing: no fields, no methods, just a no-argument constructor.
 */
package auth.internal;

public final class EmptyHolderC
{

    public EmptyHolderC()
    {
    }
}

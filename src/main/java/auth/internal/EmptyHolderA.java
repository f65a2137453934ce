/*
 * Carries no state or behavior; only an empty public constructor exists.
 */
package auth.internal;

public final class EmptyHolderA
{

    public EmptyHolderA()
    {
    }
}

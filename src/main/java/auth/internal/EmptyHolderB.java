/*
 * Stateless class whose single member is an empty public constructor.
 */
package auth.internal;

public final class EmptyHolderB
{

    public EmptyHolderB()
    {
    }
}

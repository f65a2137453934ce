/*
 * Implements SchemaInterface with no fields or methods of its own.
 */
package auth.internal;

public final class PlaceholderA
    implements SchemaInterface
{

    public PlaceholderA()
    {
    }
}

/*
 * Empty SchemaInterface implementation; constructing it needs no arguments.
 */
package auth.internal;

public final class PlaceholderB
    implements SchemaInterface
{

    public PlaceholderB()
    {
    }
}

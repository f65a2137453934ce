/*
 * Final class that declares no fields, methods or constructors.
 */
package app.connection;

public final class ReservedHolder
{
}

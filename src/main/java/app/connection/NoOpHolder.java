/*
 * Final class that declares no members and has no behaviour.
 */
package app.connection;

public final class NoOpHolder
{
}

/*
 * Checked exception type with no state or message of its own.
 */
package cast.media;

public final class ChannelException extends Exception
{
}

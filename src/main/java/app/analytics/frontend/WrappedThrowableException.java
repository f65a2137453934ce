/*
 * Checked exception that carries any Throwable as its cause.
 */
package app.analytics.frontend;

public final class WrappedThrowableException extends Exception
{
    public WrappedThrowableException(Throwable th)
    {
        super(th);
    }
}

/*
 * ResultCallbacks implementation that declares no members of its own.
 */
package app.signin;

import signin.ResultCallbacks;

public final class NullCallbacks
        implements ResultCallbacks
{
}

/*
 * Empty class passed to SignInHubLoaderCallbacks's constructor, which ignores it.
 */
package app.signin;

public final class SignInPlaceholder {
}

package signin.client;

import app.api.Api;

import signin.internal.SignInServiceCallbacks;

/**
 * Represents a client abstraction for signing in
 */
public interface SignInClientCallbacks extends Api.Client {
    /**
     * Called with the callbacks to use for signing in.
     *
     * @param callbacks The callbacks to report the sign in result to
     */
    void onClientReady(SignInServiceCallbacks callbacks);

    /**
     * Takes no arguments, so implementations get no detail about the error.
     */
    void onClientError();
}

/*
 * Runnable that, when run, reports a sign-in failure with ConnectionResult(4) to the
 * SignInClientImpl's current callbacks. connect posts it when no scopes are required.
 */
package api.connection;

import app.certificate.ConnectionResult;

public final class SignInStartTask implements Runnable {
    public final SignInClientImpl signInClient;

    public SignInStartTask(SignInClientImpl signInClient) {
        this.signInClient = signInClient;
    }

    @Override
    public final void run() {
        SignInClientImpl.getCallbacks(this.signInClient).onSignInFailure(new ConnectionResult(4));
    }
}

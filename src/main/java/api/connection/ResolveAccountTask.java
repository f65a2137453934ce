/*
 * Runnable that hands a ResolveResult back to SignInClientImpl.handleSignInResult. onResolveResult
 * posts it to the client's handler, so the result is processed on that handler's thread instead of
 * the binder thread.
 */
package api.connection;

import signin.internal.ResolveResult;

public final class ResolveAccountTask implements Runnable {
    public final SignInClientImpl signInClient;
    public final ResolveResult resolveResult;

    public ResolveAccountTask(SignInClientImpl signInClient, ResolveResult resolveResult) {
        this.signInClient = signInClient;
        this.resolveResult = resolveResult;
    }

    @Override
    public final void run() {
        SignInClientImpl.handleSignInResult(this.signInClient, this.resolveResult);
    }
}

package signin.internal;

import android.os.IInterface;

/**
 * Represents a set of callbacks to invoke after server communication.
 */
public interface SignInServiceCallbacks extends IInterface {
    /**
     * Resolves the result of the Sign In API.
     *
     * @param result The result to resolve.
     */
    void onResolveResult(ResolveResult result);
}

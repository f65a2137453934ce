/*
 * Asynchronous revoke-access call. doExecute sends the request through the client's sign-in
 * service along with the client's built options. RevokeStatusCallback later delivers the returned
 * Status as this operation's result.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.Api;
import app.api.ApiClient;
import app.api.Result;

public final class RevokeOperation extends BaseSignInOperation {


    public RevokeOperation(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyclient)
            throws RemoteException {
        // Expects the client to be a SignInClient and its service a SignInServiceProxy; any other
        // type throws ClassCastException.
        SignInClient signInClient = (SignInClient) anyclient;
        ((SignInServiceProxy) signInClient.getService()).revokeAccess(new RevokeStatusCallback(this), signInClient.getSignInOptions());
    }

    /**
     * The failure Status itself is returned as the result.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }


}

/*
 * Handles the reply to the request that TokenRefreshCallback sends. A reply with a non-empty error
 * reaches the listener as a credential with Status 17025. Otherwise the reply's tokens go to
 * AuthApiClient.completeSignIn, and failures go to the execution context.
 */
package auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.credential.PhoneAuthCredential;

public final class PhoneSignInCallback
    implements ResponseCallback
{

    public final TokenRefreshCallback tokenCallback;
    public final ExecutionContext callback;

    @Override
    public final void onSuccess(Object obj)
    {
        BundleRequest bundlerequest = (BundleRequest)obj;
        // A null or zero-length error means success; any text takes the credential route.
        if (!TextUtils.isEmpty(bundlerequest.getError()))
        {
            Status status = new Status(17025);
            tokenCallback.listener.onCredential(status, PhoneAuthCredential.create(bundlerequest.getSessionInfo(), bundlerequest.getError()));
        } else
        {
            // expiresIn is boxed to Long, and the token type is fixed to Bearer.
            TokenResponse tokenresponse = new TokenResponse(bundlerequest.getAccessToken(), bundlerequest.getRefreshToken(), Long.valueOf(bundlerequest.getExpiresIn()), "Bearer");
            AuthApiClient.completeSignIn(tokenCallback.client, tokenresponse, null, "phone", bundlerequest.isNewUser(), null, tokenCallback.listener, callback);
        }
    }

    @Override
    public final void onFailure(@Nullable String s)
    {
        // When TokenRefreshCallback is the context, this reaches its onFailure, which maps the
        // text to a Status for the listener.
        callback.onFailure(s);
    }

    public PhoneSignInCallback(TokenRefreshCallback tokencallback, ExecutionContext authcallback)
    {
        tokenCallback = tokencallback;
        callback = authcallback;
    }
}

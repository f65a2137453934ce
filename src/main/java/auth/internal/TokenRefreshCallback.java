/*
 * First step of the chain. On a token reply it caches the access token and sends the cache store
 * on through AuthApiClient, with a PhoneSignInCallback handling that second reply. Failures become
 * a Status through ErrorMapper and go to the listener.
 */
package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.ErrorMapper;

public final class TokenRefreshCallback
    implements ResponseCallback
{

    public final AuthApiClient client;
    public final CacheStore cacheStore;
    public final AuthCallback listener;

    @Override
    public final void onSuccess(Object obj)
    {
        TokenResponse tokenresponse = (TokenResponse)obj;
        cacheStore.store(tokenresponse.getAccessToken());
        // this is passed twice: as the owner whose client and listener finish sign-in, and as the
        // context whose onFailure receives later errors.
        AuthApiClient.getClient(client).sendCacheStore(cacheStore, new PhoneSignInCallback(this, this));
    }

    @Override
    public final void onFailure(@Nullable String s)
    {
        Status status = ErrorMapper.toStatus(s);
        listener.onError(status);
    }

    public TokenRefreshCallback(AuthApiClient authapiclient, CacheStore cachestore, AuthCallback signinlistener)
    {
        client = authapiclient;
        cacheStore = cachestore;
        listener = signinlistener;
    }
}

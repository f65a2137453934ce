package auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.auth.AuthStatusMapper;

public final class TokenRefreshCallback
    implements AuthCallback
{

    public final AuthApiClient client;
    public final CacheStore cacheStore;
    public final SignInListener listener;

    @Override
    public final void onSuccess(Object obj)
    {
        TokenResponse tokenresponse = (TokenResponse)obj;
        cacheStore.store(tokenresponse.getAccessToken());
        AuthApiClient.getClient(client).forwardRequest(cacheStore, new PhoneSignInCallback(this, this));
    }

    @Override
    public final void onFailure(@Nullable String s)
    {
        Status status = AuthStatusMapper.toStatus(s);
        listener.onStatus(status);
    }

    public TokenRefreshCallback(AuthApiClient authapiclient, CacheStore cachestore, SignInListener signinlistener)
    {
        client = authapiclient;
        cacheStore = cachestore;
        listener = signinlistener;
    }
}

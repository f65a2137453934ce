package app.signin;

import app.api.ApiClient;
import app.api.Result;

import app.auth.AuthApis;

public abstract class BaseSignInOperation extends com.google.android.gms.common.api.internal.OooO00o_2
{

    public BaseSignInOperation(ApiClient apiClient)
    {
        super(AuthApis.SIGN_IN, apiClient);
    }

    /**
     * Any object that is not a Result throws ClassCastException here.
     */
    @Override
    public final void OooO00o(Object obj)
    {
        super.OooO00o((Result)obj);
    }
}

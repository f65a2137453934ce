/*
 * Common base for sign-in API calls, all bound to AuthApi.GOOGLE_SIGN_IN_API.
 */
package app.signin;

import app.api.ApiClient;
import app.api.Result;

import app.auth.AuthApi;

public abstract class BaseSignInOperation extends com.google.android.gms.common.api.internal.ApiMethodImpl
{

    public BaseSignInOperation(ApiClient apiClient)
    {
        super(AuthApi.GOOGLE_SIGN_IN_API, apiClient);
    }

    /**
     * Casts to Result before passing it up, so a non-Result argument throws ClassCastException.
     */
    public final void setResult(Object obj)
    {
        super.setResult((Result)obj);
    }
}

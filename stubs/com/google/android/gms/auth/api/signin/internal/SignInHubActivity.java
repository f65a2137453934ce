// Stand-in for Google Play services' SignInHubActivity: the target of the sign-in Intent that
// app.signin.SignInUtils builds. Instead of starting Play services' account picker it asks the
// local stand-in (PlayServicesSignIn) for the account, keeps it in app.signin.SignInCache, and
// answers with the "googleSignInAccount" and "googleSignInStatus" extras that
// SignInUtils.getSignInResultFromIntent reads, once app.signin.SignInLoader has run.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.signin.SignInCache;
import app.signin.SignInHubLoaderCallbacks;

public class SignInHubActivity extends FragmentActivity {
    public int resultCode;
    @Nullable
    public Intent resultData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("config");
        SignInConfiguration config = extras == null ? null : extras.getParcelable("config");
        if (config == null || config.getOptions() == null) {
            Log.e("AuthSignInClient", "Activity started with invalid configuration.");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        GoogleSignInAccount account = PlayServicesSignIn.signIn(this, config.getOptions());
        SignInCache.getInstance(this).save(config.getOptions(), account);
        resultData = new Intent();
        resultData.putExtra("googleSignInAccount", account);
        resultData.putExtra("googleSignInStatus", new Status(0));
        resultCode = RESULT_OK;
        LoaderManager.getInstance(this).initLoader(0, null, new SignInHubLoaderCallbacks(this, null));
    }

    public static int getResultCode(SignInHubActivity activity) {
        return activity.resultCode;
    }

    @Nullable
    public static Intent getResultData(SignInHubActivity activity) {
        return activity.resultData;
    }
}

/*
 * Drives the sign-in hub activity through a loader. The SignInLoader it creates is given all
 * current ApiClient instances. When loading finishes, the activity's stored result code and data
 * are set as its result and the activity is finished.
 */
package app.signin;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import app.api.ApiClient;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity activity;

    /**
     * The placeholder argument is accepted but not stored.
     */
    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity, SignInPlaceholder signInPlaceholder) {
        this.activity = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new SignInLoader(this.activity, ApiClient.getInstances());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The loader produces no value; only its completion triggers the result.
        Void result = (Void) data;
        SignInHubActivity signInHubActivity = this.activity;
        signInHubActivity.setResult(SignInHubActivity.getResultCode(signInHubActivity), SignInHubActivity.getResultData(this.activity));
        this.activity.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}

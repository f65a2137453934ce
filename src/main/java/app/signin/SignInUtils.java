/*
 * Builds the intents that launch SignInHubActivity, reads sign-in results back out of returned
 * intents, and runs sign-out and revocation. All three intent builders go through
 * getSignInIntent2; two of them then replace its action. signOut and revokeAccess both clear local
 * state through clearCachedState. Each then returns either an immediate local result or an
 * operation executed on the ApiClient.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import app.api.ApiClient;
import app.logging.Logger;
import api.connection.GoogleApiManager;
import app.api.PendingResult;
import app.api.PendingResults;
import signin.SignInResult;

public final class SignInUtils {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    public static Intent getFallbackSignInIntent2(Context context, GoogleSignInOptions signInOptions) {
        logger.debug("getFallbackSignInIntent()");
        // This action overwrites the GOOGLE_SIGN_IN action set by getSignInIntent2.
        Intent signInIntent = getSignInIntent2(context, signInOptions);
        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        return signInIntent;
    }

    public static Intent getNoImplementationSignInIntent2(Context context, GoogleSignInOptions signInOptions) {
        logger.debug("getNoImplementationSignInIntent()");
        Intent signInIntent = getSignInIntent2(context, signInOptions);
        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        return signInIntent;
    }

    public static Intent getSignInIntent2(Context context, GoogleSignInOptions signInOptions) {
        logger.debug("getSignInIntent()");
        SignInConfiguration configuration = new SignInConfiguration(context.getPackageName(), signInOptions);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Setting both package and class pins the intent to this app's own SignInHubActivity.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        // The configuration, which pairs this app's package name with the options, travels inside
        // a nested Bundle stored under the "config" extra.
        bundle.putParcelable("config", configuration);
        intent.putExtra("config", bundle);
        return intent;
    }

    @Nullable
    public static SignInResult getSignInResultFromIntent(@Nullable Intent intent) {
        // A null intent has no status to read, so status code 8 is returned with no account.
        if (intent == null) {
            return new SignInResult(null, new Status(8));
        }

        Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
        // A present account always yields status 0, whatever the status extra says. Without an
        // account, the extra's status is kept, or 8 is used if it is missing.
        if (googleSignInAccount == null) {
            return new SignInResult(null, status == null ? new Status(8) : status);
        }
        return new SignInResult(googleSignInAccount, new Status(0));
    }

    public static PendingResult<Status> signOut(ApiClient apiClient, Context context, boolean signOutOnly) {
        logger.debug("Signing out");
        // State is cleared before the branch, so the signOutOnly path also leaves the cache empty.
        clearCachedState(context);
        if (signOutOnly) {
            return PendingResults.immediateStatus(new Status(0), apiClient);
        } else {
            return apiClient.execute(new SignOutOperation(apiClient));
        }
    }

    public static PendingResult<Status> revokeAccess(ApiClient apiClient, Context context, boolean revokeOnly) {
        logger.debug("Revoking access");
        // The token is read before clearCachedState runs, because that call clears the store
        // through SignInCache.
        String refreshToken = SignInAccountStore.getInstance(context).getRefreshToken();
        clearCachedState(context);
        if (revokeOnly) {
            // With revokeOnly set, the saved token is revoked directly instead of running a
            // RevokeOperation on the client.
            return RevokeAccessOperation.revoke(refreshToken);
        }
        return apiClient.execute(new RevokeOperation(apiClient));
    }

    /**
     * Clears the cache first, then signs out every ApiClient instance.
     */
    public static void clearCachedState(Context context) {
        // The cache is cleared before the clients are signed out, so none of them can read the old
        // account from it afterwards.
        SignInCache.getInstance(context).clear();
        for (ApiClient apiClient : ApiClient.getInstances()) {
            apiClient.maybeSignOut();
        }
        GoogleApiManager.signOut();
    }
}

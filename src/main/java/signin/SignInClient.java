/*
 * Client for the sign-in API that routes sign-in, sign-out and revoke calls to helpers according
 * to an availability state. getAvailabilityState works that state out once from the Play services
 * status and a local fallback module version. It stores the result in a static field shared by all
 * instances and returns the stored value on later calls. getSignInIntent picks one of three intent
 * builders from the state, while signOut and revokeAccess pass a flag that is true only when the
 * state is 3.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

import app.api.GoogleApi;
import app.auth.AuthApi;
import app.certificate.GoogleApiAvailability;
import app.connection.PendingResults;
import app.signin.SignInUtils;
import app.tasks.Task;

import api.connection.StatusExceptionConverter;

public class SignInClient extends GoogleApi<GoogleSignInOptions> {
    public static final SignInAccountExtractor ACCOUNT_EXTRACTOR = new SignInAccountExtractor(null);
    // 1 means the availability has not been determined yet.
    public static int cachedState = 1;

    public SignInClient(@NonNull Activity activity, GoogleSignInOptions options) {
        super(activity, AuthApi.GOOGLE_SIGN_IN_API, options, new StatusExceptionConverter());
    }

    public SignInClient(@NonNull Context context, GoogleSignInOptions options) {
        super(context, AuthApi.GOOGLE_SIGN_IN_API, options, new StatusExceptionConverter());
    }

    @NonNull
    public Task<Void> revokeAccess() {
        return PendingResults.toVoidTask(SignInUtils.revokeAccess(
            this.getClient(),
            this.getContext(),
            this.getAvailabilityState() == 3
        ));
    }

    @NonNull
    public Intent getSignInIntent() {
        Context context = this.getContext();

        int state = this.getAvailabilityState();

        if(state == 0) {
            throw null;
        }

        // Shifts the state down by one: state 3 gives case 2 and the fallback intent, state 4
        // gives case 3 and the regular intent, and state 2 falls to the default.
        switch(state - 1) {
            case 2: {
                return SignInUtils.getFallbackSignInIntent2(context, this.getOptions());
            }
            case 3: {
                return SignInUtils.getSignInIntent2(context, this.getOptions());
            }
            default: {
                return SignInUtils.getNoImplementationSignInIntent2(context, this.getOptions());
            }
        }
    }

    @NonNull
    public Task<Void> signOut() {
        return PendingResults.toVoidTask(SignInUtils.signOut(
            this.getClient(),
            this.getContext(),
            this.getAvailabilityState() == 3
        ));
    }

    public final synchronized int getAvailabilityState() {
        int state = SignInClient.cachedState;
        if(state == 1) {
            Context context = this.getContext();
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int status = googleApiAvailability.getPlayServicesStatus(context, 12451000);
            // A status of 0 stores state 4. Otherwise state 2 is chosen when an error resolution
            // intent exists or the fallback module's local version is 0, and state 3 when neither
            // holds.
            if(status == 0) {
                SignInClient.cachedState = 4;
                state = 4;
            }
            else if(googleApiAvailability.getErrorResolutionIntent(context, status, null) != null
                    || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                SignInClient.cachedState = 2;
                state = 2;
            }
            else {
                SignInClient.cachedState = 3;
                state = 3;
            }
        }
        return state;
    }
}

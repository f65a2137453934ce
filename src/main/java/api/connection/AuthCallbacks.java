/*
 * Reports a sign-in outcome on a worker thread: failure carries a connection result, and success
 * carries an account accessor and a scope set, either of which may be null.
 */
package api.connection;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.certificate.ConnectionResult;
import app.connection.AccountAccessor;

@WorkerThread
public interface AuthCallbacks {
    void onSignInFailure(ConnectionResult connectionResult);

    void onSignInSuccess(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> set);
}

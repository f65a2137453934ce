/*
 * Connects an auth request's callbacks to the FirebaseAuth instance given at construction. On
 * success, the user and token go to the static updateCurrentUser with both flags true, and
 * attachToken is not called on the user.
 */
package app.auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import auth.internal.TokenResponse;

import app.auth.AuthCallbacks;

/** Updates the auth state on success; signs out on certain error codes. */
public final class ReauthCallback implements AuthCallbacks {
  public final FirebaseAuth firebaseAuth;

  public ReauthCallback(FirebaseAuth auth) {
    firebaseAuth = auth;
  }

  @Override
  public final void onSuccess(TokenResponse tokenResponse, FirebaseUser user) {
    FirebaseAuth.updateCurrentUser(
      firebaseAuth,
      user,
      tokenResponse,
      true,
      true);
  }

  @Override
  public final void onFailure(Status status) {
    // Only 17011, 17021 and 17005 reach signOut; any other code leaves the auth state unchanged.
    switch (status.getStatusCode()) {
      case 17011:
        // fall through
      case 17021:
        // fall through
      case 17005:
        firebaseAuth.signOut();
        break;
      default:
        break;
    }
  }
}

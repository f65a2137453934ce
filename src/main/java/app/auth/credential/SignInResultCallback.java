package app.auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import app.connection.Preconditions;

import app.auth.AuthCallbacks;

import auth.internal.TokenResponse;

/**
 * Attaches the token to the user and updates the auth state; signs out on certain error codes.
 */
public final class SignInResultCallback
  implements
    AuthCallbacks
{

  public final FirebaseAuth firebaseAuth;

  public SignInResultCallback(FirebaseAuth auth) {
    firebaseAuth = auth;
  }

  @Override
  public final void onSuccess(TokenResponse tokenResponse, FirebaseUser user) {
    Preconditions.checkNotNull(tokenResponse);
    Preconditions.checkNotNull(user);
    // The token is attached before the auth state is updated, so the user passed on already holds
    // it.
    user.attachToken(tokenResponse);
    FirebaseAuth.updateCurrentUser(firebaseAuth, user, tokenResponse, true, true);
  }

  @Override
  public final void onFailure(Status status) {
    // Only these four status codes call signOut; every other failure changes nothing.
    switch (status.getStatusCode()) {
      case 17011:
        // fall through
      case 17021:
        // fall through
      case 17005:
        // fall through
      case 17091:
        firebaseAuth.signOut();
        break;
      default:
        break;
    }
  }
}

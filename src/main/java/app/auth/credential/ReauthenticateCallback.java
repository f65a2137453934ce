package app.auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import app.connection.Preconditions;

import app.auth.SuccessCallback;

import auth.internal.TokenResponse;

/**
 * Attaches the token to the user and hands both to {@link FirebaseAuth}.
 */
public class ReauthenticateCallback implements SuccessCallback {
  public final FirebaseAuth firebaseAuth;

  public ReauthenticateCallback(FirebaseAuth firebaseAuth) {
    this.firebaseAuth = firebaseAuth;
  }

  @Override
  public final void onSuccess(TokenResponse tokenResponse, FirebaseUser user) {
    Preconditions.checkNotNull(tokenResponse);
    Preconditions.checkNotNull(user);
    // The token is attached before updateCurrentUser receives both. This class handles success only.
    user.attachToken(tokenResponse);
    firebaseAuth.updateCurrentUser(user, tokenResponse,
            true);
  }
}

package app.auth.credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Holds a JWT and its claims.
 */
public class IdTokenResult {
  @Nullable
  public String token;
  /**
   * Kept by reference, so getClaims returns this same map.
   */
  public Map<String, Object> claims;

  public IdTokenResult(@Nullable String token, @NonNull Map<String, Object> claims) {
    this.token = token;
    this.claims = claims;
  }

  /** Returns the JWT claims. */
  @NonNull
  public Map<String, Object> getClaims() {
    return this.claims;
  }

  /** Returns the "sign_in_provider" entry of the "firebase" claim, or null. */
  @Nullable
  public String getSignInProvider() {
    // claims must be non-null. The "firebase" claim must be a Map and its entry a String, or the
    // casts throw.
    Map firebase = (Map) this.claims.get("firebase");
    if (firebase != null) {
      return (String) firebase.get("sign_in_provider");
    }
    return null;
  }

  /** Returns the JWT. */
  @Nullable
  public String getToken() {
    return this.token;
  }
}

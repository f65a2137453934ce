/*
 * Interface for objects that report a non-null provider ID string.
 */
package app.auth.credential;

import androidx.annotation.NonNull;

public interface AuthTokenProvider {
  @NonNull
  String getProviderId();
}

package app.auth.credential;

import androidx.annotation.NonNull;

import app.parcel.AbstractSafeParcelable;

/** Base class for parcelable credentials that name their provider and can be copied. */
public abstract class AuthCredential extends AbstractSafeParcelable {
  /**
   * Fixed per subclass, for example "password" or "twitter.com".
   */
  @NonNull
  public abstract String getProviderId();

  /**
   * Each subclass here returns a new instance built through its own constructor.
   */
  @NonNull
  public abstract AuthCredential copy();
}

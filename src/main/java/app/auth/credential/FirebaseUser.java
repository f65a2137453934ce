/*
 * Defines, through abstract methods only, what a user object must provide: profile getters,
 * provider lists, session metadata and the token it holds. Because it is an AbstractSafeParcelable
 * that also implements AuthTokenProvider, a concrete subclass must supply both the storage and the
 * parcel support. Getters marked Nullable, such as the email, phone number or photo URL, may
 * return null, while the NonNull ones must not. linkProviders and setProviders take raw lists
 * whose element type is not fixed here.
 */
package app.auth.credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.parcel.AbstractSafeParcelable;

import auth.internal.TokenResponse;

/**
 * Abstract user with profile, provider and token accessors.
 */
public abstract class FirebaseUser extends AbstractSafeParcelable
  implements AuthTokenProvider
{
  @NonNull
  public abstract List<? extends AuthTokenProvider> getProviderData();

  @NonNull
  public abstract FirebaseUser linkProviders(@NonNull List providers);

  @NonNull
  public abstract UserSessionInfo getMetadata();

  public abstract void setProviders(@NonNull List providers);

  @NonNull
  public abstract TokenResponse getTokenService();

  @NonNull
  public abstract String getProviderIdentifier();

  @NonNull
  public abstract String getRefreshToken();

  public abstract boolean isAnonymous();

  @NonNull
  public abstract String getUid();

  @Nullable
  public abstract String getDisplayName();

  @Nullable
  public abstract String getEmail();

  @Nullable
  public abstract String getPhoneNumber();

  @Nullable
  public abstract String getPhotoUrl();

  public abstract void attachToken(@NonNull TokenResponse tokenResponse);

  @NonNull
  public abstract FirebaseUser detachUser();

  @Nullable
  public abstract List getEnrolledFactors();
}

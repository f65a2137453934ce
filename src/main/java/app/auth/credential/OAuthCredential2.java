/*
 * Carries a provider id plus optional OAuth values, or a ready-made ProviderTokens object, and
 * moves them across processes as a parcel. Instances come from the constructor, withWebSignIn or
 * fromProvider. toProviderTokens turns an instance into a ProviderTokens, either by returning the
 * wrapped object or by building a new one from the fields. All fields are final, so copy simply
 * rebuilds an equal instance. writeToParcel tags the seven fields with ids 1 to 7, the same ids
 * CredentialCreator reads back.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import auth.internal.ProviderTokens;

/**
 * A {@link AuthCredential} subclass that supports generic credentials obtained via OAuth for
 * federated login or linking.
 */
public final class OAuthCredential2 extends BundleResponseParser {
  /**
   * CredentialCreator reads the same seven ids that writeToParcel writes and passes them back to
   * the constructor in the same order.
   */
  public static final Parcelable.Creator<OAuthCredential2> CREATOR =
    new CredentialCreator();
  public final String providerId;
  @Nullable
  public final String idToken;
  @Nullable
  public final String accessToken;
  @Nullable
  public final ProviderTokens webSignInCredential;
  @Nullable
  public final String secret;
  @Nullable
  public final String pendingToken;
  @Nullable
  public final String tenantId;

  public OAuthCredential2(
    @Nullable String providerId,
    @Nullable String idToken,
    @Nullable String accessToken,
    @Nullable ProviderTokens webSignInCredential,
    @Nullable String secret,
    @Nullable String pendingToken,
    @Nullable String tenantId
  ) {
    // Only providerId goes through a check here, unless webSignInCredential is set; every other
    // field may be null.
    this.providerId =
      webSignInCredential != null
        ? providerId
        : Preconditions.checkNotEmpty(providerId);
    this.idToken = idToken;
    this.accessToken = accessToken;
    this.webSignInCredential = webSignInCredential;
    this.secret = secret;
    this.pendingToken = pendingToken;
    this.tenantId = tenantId;
  }

  /**
   * Only webSignInCredential is set, so the constructor skips the providerId check and providerId
   * stays null.
   */
  public static OAuthCredential2 withWebSignIn(
    ProviderTokens webSignInCredential
  ) {
    Preconditions.checkNotNull(
      webSignInCredential,
      "Must specify a non-null webSignInCredential"
    );
    return new OAuthCredential2(
      null,
      null,
      null,
      webSignInCredential,
      null,
      null,
      null
    );
  }

  /**
   * When a wrapped ProviderTokens exists it is returned as is, and firebaseAppName is not used.
   * Otherwise a new ProviderTokens is built from the fields, with null in the fourth and sixth
   * slots and firebaseAppName in the seventh.
   */
  public static ProviderTokens toProviderTokens(
    OAuthCredential2 credential,
    @Nullable String firebaseAppName
  ) {
    Preconditions.checkNotNull(credential);
    if (credential.webSignInCredential != null) {
      return credential.webSignInCredential;
    }
    return new ProviderTokens(
      credential.idToken,
      credential.accessToken,
      credential.providerId,
      null,
      credential.pendingToken,
      null,
      firebaseAppName,
      credential.secret,
      credential.tenantId
    );
  }

  /**
   * Only the case where both tokens are empty is rejected: an empty idToken with accessToken "abc"
   * passes. By position, rawNonce is stored as secret and sessionId as pendingToken.
   */
  public static OAuthCredential2 fromProvider(
    String providerId,
    String idToken,
    String accessToken,
    @Nullable String rawNonce,
    @Nullable String sessionId
  ) {
    Preconditions.checkNotEmpty(
      providerId,
      "Must specify a non-empty providerId"
    );
    if (
      TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)
    ) throw new IllegalArgumentException(
      "Must specify an idToken or an accessToken."
    );

    return new OAuthCredential2(
      providerId,
      idToken,
      accessToken,
      null,
      rawNonce,
      sessionId,
      null
    );
  }

  @Override
  public final String getProviderId() {
    return providerId;
  }

  /**
   * The new instance shares the same ProviderTokens reference rather than a copy of it.
   */
  @Override
  public final AuthCredential copy() {
    return new OAuthCredential2(
      providerId,
      idToken,
      accessToken,
      webSignInCredential,
      secret,
      pendingToken,
      tenantId
    );
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header is opened before the fields and closed after them, so the reader's end bound
    // covers all seven fields.
    int objectHeader = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, providerId, false);
    ParcelWriter.writeStringField(dest, 2, idToken, false);
    ParcelWriter.writeStringField(dest, 3, accessToken, false);
    ParcelWriter.writeParcelableField(
      dest,
      4,
      webSignInCredential,
      flags,
      false
    );
    ParcelWriter.writeStringField(dest, 5, secret, false);
    ParcelWriter.writeStringField(dest, 6, pendingToken, false);
    ParcelWriter.writeStringField(dest, 7, tenantId, false);
    ParcelWriter.endObjectHeader(dest, objectHeader);
  }
}

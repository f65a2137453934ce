/*
 * A parcelable signed-in user that joins a token response, a primary provider profile, the list of
 * linked providers, sign-in metadata and multi-factor data. Most profile getters delegate to
 * firebaseProviderInfo, so linkProviders or the full constructor must set it before they are
 * called. Token-derived answers, the tenant and anonymity, parse the id token through
 * TokenResultFactory on demand, and isAnonymous caches its answer in anonymousCache. writeToParcel
 * emits twelve tagged fields in a fixed id order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import auth.internal.TokenResponse;
import app.connection.Preconditions;
import app.auth.credential.AuthTokenProvider;
import credential.AuthUser;
import app.auth.credential.IdTokenResult;
import app.auth.credential.OAuthCredential2;
import app.auth.credential.MfaFactorInfo;
import app.auth.credential.PhoneMultiFactorInfo;
import app.auth.credential.UserProfileSource;
import app.auth.credential.UserSessionInfo;
import key.UserKey;
import app.parcel.ParcelWriter;

public final class DefaultUser extends AuthUser {
    public static final Parcelable.Creator<DefaultUser> CREATOR = new AuthUserCreator();
    /**
     * Primary profile behind getProviderId, getDisplayName, getEmail, getPhoneNumber, getPhotoUrl
     * and getUid; linkProviders picks the "firebase" entry, else the first entry.
     */
    public ProviderUserInfo firebaseProviderInfo;
    /**
     * Name of the UserKey given to the second constructor; getUserIdentifier turns it back into a
     * key.
     */
    public final String userId;
    public String typeName;
    /**
     * Every linked provider in input order, the "firebase" one included; its size drives
     * isAnonymous.
     */
    public List providerInfos;
    /**
     * Ids of linked providers other than "firebase", so it is one shorter than providerInfos when
     * that entry is present.
     */
    public List providerIds;
    public String version;
    /**
     * Null until isAnonymous first runs; a true value is recomputed on each call, while false
     * stays fixed.
     */
    public Boolean anonymousCache;
    public UserMetadata metadata;
    public boolean emailVerified;
    public OAuthCredential2 mfaInfo;
    /**
     * Phone factors only; null when setProviders got a null or empty list.
     */
    public UserInfoList enrolledFactors;
    public TokenResponse tokenResponse;

    public DefaultUser(TokenResponse tokenResponse, ProviderUserInfo firebaseProviderInfo, String userId, String typeName, List providerInfos, List providerIds, String version, Boolean anonymousCache, UserMetadata metadata, boolean emailVerified, OAuthCredential2 mfaInfo, UserInfoList enrolledFactors) {
        this.tokenResponse = tokenResponse;
        this.firebaseProviderInfo = firebaseProviderInfo;
        this.userId = userId;
        this.typeName = typeName;
        this.providerInfos = providerInfos;
        this.providerIds = providerIds;
        this.version = version;
        this.anonymousCache = anonymousCache;
        this.metadata = metadata;
        this.emailVerified = emailVerified;
        this.mfaInfo = mfaInfo;
        this.enrolledFactors = enrolledFactors;
    }

    /**
     * Leaves tokenResponse null, so attachToken must run before getProviderIdentifier or
     * getRefreshToken, which dereference it; the provider list must be non-empty for
     * linkProviders.
     */
    public DefaultUser(UserKey userKey, List providerInfos) {
        Preconditions.checkNotNull(userKey);
        this.userId = userKey.getName();
        this.typeName = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.version = "2";
        linkProviders(providerInfos);
    }

    @Override
    @NonNull
    public final String getProviderId() {
        return firebaseProviderInfo.getProviderId();
    }

    @Override
    @Nullable
    public final String getDisplayName() {
        return this.firebaseProviderInfo.getDisplayName();
    }

    @Override
    @Nullable
    public final String getEmail() {
        return firebaseProviderInfo.getEmail();
    }

    @Override
    public final UserSessionInfo getMetadata() {
        return new MediaQueue(this);
    }

    @Override
    @NonNull
    public final List<? extends AuthTokenProvider> getProviderData() {
        return providerInfos;
    }

    @Override
    @Nullable
    public final String getPhotoUrl() {
        return firebaseProviderInfo.photoUrl;
    }

    @Override
    @Nullable
    public final String getPhoneNumber() {
        return firebaseProviderInfo.getPhoneNumber();
    }

    /**
     * Parses the id token's claims, reads the nested "firebase" claim as a map and returns its
     * "tenant" entry; returns null when there is no token, no id token or no such claim, and a
     * claim-parsing failure also ends up as null because TokenResultFactory substitutes empty
     * claims.
     */
    @Override
    @Nullable
    public final String getTenantId() {
        Map claims;
        if (tokenResponse != null
                && tokenResponse.getIdToken() != null &&
                (claims = (Map) TokenResultFactory
                        .fromToken(tokenResponse.getIdToken()).getClaims().get("firebase")) != null) {
            return (String) claims.get("tenant");
        }
        return null;
    }

    @Override
    @NonNull
    public final String getUid() {
        // The uid comes from the primary provider profile, not from the userId field.
        return firebaseProviderInfo.getUserId();
    }

    public final boolean isEmailVerified() {
        return emailVerified;
    }

    public final void setMetadata(UserMetadata userMetadata) {
        metadata = userMetadata;
    }

    // The "firebase" entry becomes the primary provider info; the other providers are recorded by id.
    @Override
    @NonNull
    public final synchronized AuthUser linkProviders(List list) {
        // Replaces both lists; every element must be a ProviderUserInfo or the cast throws.
        // Example: ids "password" then "firebase" make the "firebase" entry primary, give
        // providerIds ["password"] and keep both entries in providerInfos.
        Preconditions.checkNotNull(list);
        providerInfos = new ArrayList<>(list.size());
        providerIds = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            AuthTokenProvider info = (AuthTokenProvider) list.get(i);
            if (info.getProviderId().equals("firebase")) {
                firebaseProviderInfo = (ProviderUserInfo) info;
            } else {
                providerIds.add(info.getProviderId());
            }
            providerInfos.add((ProviderUserInfo) info);
        }
        // Fallback only when no "firebase" entry was found and none was set earlier; an earlier
        // primary is kept on relinking, and an empty list makes get(0) throw.
        if (firebaseProviderInfo == null) {
            firebaseProviderInfo = (ProviderUserInfo) providerInfos.get(0);
        }
        return this;
    }

    @Override
    @NonNull
    public final TokenResponse getTokenService() {
        return tokenResponse;
    }

    @Override
    @NonNull
    public final String getProviderIdentifier() {
        // Returns the raw id token string from the attached token response.
        return tokenResponse.getIdToken();
    }

    @Override
    @NonNull
    public final String getRefreshToken() {
        return tokenResponse.getRefreshToken();
    }

    public final UserProfileSource getUserMetadata() {
        return metadata;
    }

    @Override
    public final void setProviders(List set) {
        UserInfoList userInfoList = null;
        // Only PhoneMultiFactorInfo entries are kept; a non-empty list holding none of them still
        // yields an empty UserInfoList rather than null, and elements must be MfaFactorInfo.
        if (set != null && !set.isEmpty()) {
            List phoneFactorInfos = new ArrayList();
            for (Object ob : set) {
                MfaFactorInfo mfaFactorInfo = (MfaFactorInfo) ob;
                if (mfaFactorInfo instanceof PhoneMultiFactorInfo) {
                    phoneFactorInfos.add((PhoneMultiFactorInfo) mfaFactorInfo);
                }
            }
            userInfoList = new UserInfoList(phoneFactorInfos);
        }
        enrolledFactors = userInfoList;
    }

    @Override
    @Nullable
    public final List getProviderIds() {
        return providerIds;
    }

    public final void setEmailVerified(boolean verified) {
        emailVerified = verified;
    }

    public final List getProviderInfos() {
        return providerInfos;
    }

    public final DefaultUser markNotAnonymous() {
        anonymousCache = Boolean.FALSE;
        return this;
    }

    @Nullable
    public final List getEnrolledFactors() {
        // Gives an empty list, never null, when no factors are set; otherwise a fresh list from
        // UserInfoList.
        List phoneInfos = new ArrayList();
        if (enrolledFactors != null) {
            phoneInfos = enrolledFactors.getUserInfos();
        }
        return phoneInfos;
    }

    // Anonymous while at most one provider is linked and the token was not issued for a custom sign-in.
    @Override
    public final boolean isAnonymous() {
        String signInProvider;
        Boolean cached = anonymousCache;
        // Recomputes when the cache is unset or true; once false, from a computation or
        // markNotAnonymous, the token is no longer consulted.
        if (cached == null || cached.booleanValue()) {
            if (tokenResponse != null) {
                IdTokenResult tokenResult = TokenResultFactory.fromToken(tokenResponse.getIdToken());
                signInProvider = tokenResult.getSignInProvider();
            } else {
                // Without a token the provider "" is not "custom", so the provider count alone
                // decides.
                signInProvider = "";
            }
            boolean anonymous = true;
            // Example: one linked provider and sign-in provider "password" stays anonymous; two
            // providers, or a "custom" sign-in provider, makes it false.
            if (providerInfos.size() > 1 || (signInProvider != null && signInProvider.equals("custom"))) {
                anonymous = false;
            }
            anonymousCache = Boolean.valueOf(anonymous);
        }
        return anonymousCache.booleanValue();
    }

    @NonNull
    public final UserKey getUserIdentifier() {
        return UserKey.getInstance(userId);
    }

    @Nullable
    public final OAuthCredential2 getMfaInfo() {
        return mfaInfo;
    }

    public final DefaultUser setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public final void attachToken(TokenResponse tokenResponse) {
        // Rejects a null response, since getTokenService, getProviderIdentifier and
        // getRefreshToken read it.
        this.tokenResponse = Preconditions.checkNotNull(tokenResponse);
    }

    public final void setMfaInfo(@Nullable OAuthCredential2 mfaInfo) {
        this.mfaInfo = mfaInfo;
    }

    @Override
    public final AuthUser detachUser() {
        // Pins anonymity to false before handing back this same object.
        markNotAnonymous();
        return this;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is passed to endObjectHeader to close the object after all fields.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelableField(dest, 1, tokenResponse, flags, false);
        ParcelWriter.writeParcelableField(dest, 2, firebaseProviderInfo, flags, false);
        ParcelWriter.writeStringField(dest, 3, userId, false);
        ParcelWriter.writeStringField(dest, 4, typeName, false);
        ParcelWriter.writeParcelableListField(dest, 5, providerInfos, false);
        ParcelWriter.writeStringListField(dest, 6, providerIds, false);
        ParcelWriter.writeStringField(dest, 7, version, false);
        // Calls isAnonymous rather than writing the cache, so field 8 always carries a computed
        // value; this may parse the id token and update anonymousCache.
        ParcelWriter.writeBooleanObjectField(dest, 8, Boolean.valueOf(isAnonymous()), false);
        ParcelWriter.writeParcelableField(dest, 9, metadata, flags, false);
        ParcelWriter.writeBooleanField(dest, 10, emailVerified);
        ParcelWriter.writeParcelableField(dest, 11, mfaInfo, flags, false);
        ParcelWriter.writeParcelableField(dest, 12, enrolledFactors, flags, false);
        ParcelWriter.endObjectHeader(dest, beginObjectHeader);
    }
}

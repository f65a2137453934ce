/*
 * Parcelable account record that also works as a chainable builder, since its setters return this.
 * After the thirteen-argument constructor, the provider info list and extras are set even when
 * passed null. writeToParcel emits each field under a fixed id from 2 to 14.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.auth.credential.OAuthCredential2;
import app.connection.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class VerifyRequest extends AbstractSafeParcelable
{
    public String verificationId;
    public String phoneNumber;
    public boolean newUser;
    /**
     * Holds the provider info entries; getMetadataList returns metadata.getList() directly rather
     * than building a new list.
     */
    public ProviderInfoList metadata;
    public String sessionToken;
    public String displayName;
    public long creationTime;
    public long lastSignInTime;
    public boolean autoVerified;
    public OAuthCredential2 credential;
    /**
     * When non-null, the list is stored as given, so the caller and this object share it.
     */
    public List extras;
    public String sessionId;
    public String uri;

    public static final Parcelable.Creator<VerifyRequest> CREATOR = new VerifyRequestCreator();

    public VerifyRequest()
    {
        // Only metadata is created here; every other field keeps its Java default until a setter
        // runs.
        metadata = new ProviderInfoList();
    }

    public VerifyRequest(String s, String s1, boolean flag, String s2, String s3, ProviderInfoList providerinfolist, String s4, String s5, 
            long l, long l1, boolean flag1, OAuthCredential2 oauthcredential2, List list)
    {
        verificationId = s;
        phoneNumber = s1;
        newUser = flag;
        sessionId = s2;
        uri = s3;
        // A null list becomes an empty one, and a non-null one goes through copyOf rather than
        // being kept.
        if (providerinfolist == null)
        {
            metadata = new ProviderInfoList();
        } else
        {
            metadata = ProviderInfoList.copyOf(providerinfolist);
        }
        sessionToken = s4;
        displayName = s5;
        creationTime = l;
        lastSignInTime = l1;
        autoVerified = flag1;
        credential = oauthcredential2;
        // Unlike the provider list, a non-null extras list is kept without copying.
        if (list == null)
        {
            extras = new ArrayList();
        } else
        {
            extras = list;
        }
    }

    public final long getCreationTime()
    {
        return creationTime;
    }

    public final long getLastSignInTime()
    {
        return lastSignInTime;
    }

    @Nullable
    public final Uri getUri()
    {
        // TextUtils.isEmpty treats null and zero length alike, so both yield null instead of a
        // parsed Uri.
        if (!TextUtils.isEmpty(uri))
        {
            return Uri.parse(uri);
        } else
        {
            return null;
        }
    }

    @NonNull
    public final VerifyRequest setCredential(OAuthCredential2 oauthcredential2)
    {
        credential = oauthcredential2;
        return this;
    }

    @Nullable
    public final OAuthCredential2 getCredential()
    {
        return credential;
    }

    @NonNull
    public final VerifyRequest setSessionId(@Nullable String s)
    {
        sessionId = s;
        return this;
    }

    @NonNull
    public final VerifyRequest setPhoneNumber(@Nullable String s)
    {
        phoneNumber = s;
        return this;
    }

    @NonNull
    public final VerifyRequest setUri(@Nullable String s)
    {
        uri = s;
        return this;
    }

    @NonNull
    public final VerifyRequest setMetadataList(List list)
    {
        // A null list is rejected before the old metadata is replaced, so a failed call leaves
        // this object unchanged.
        Preconditions.checkNotNull(list);
        // A fresh ProviderInfoList is filled with the entries, so later changes to the caller's
        // list do not reach this object.
        metadata = new ProviderInfoList();
        metadata.getList().addAll(list);
        return this;
    }

    public final ProviderInfoList getMetadata()
    {
        return metadata;
    }

    @Nullable
    public final String getSessionId()
    {
        return sessionId;
    }

    @NonNull
    public final List getExtras()
    {
        return extras;
    }

    /** The account's display name; the constructor stores it in sessionId. */
    @Nullable
    public final String getDisplayName()
    {
        return sessionId;
    }

    /** The account's phone number; the constructor stores it in displayName. */
    @Nullable
    public final String getPhoneNumber()
    {
        return displayName;
    }

    public final VerifyRequest setAutoVerified(boolean flag)
    {
        autoVerified = flag;
        return this;
    }

    @NonNull
    public final List getMetadataList()
    {
        return metadata.getList();
    }

    public final boolean isNewUser()
    {
        return newUser;
    }

    public final boolean isAutoVerified()
    {
        return autoVerified;
    }

    /** The account's uid; the constructor stores it in verificationId. */
    public final String getUserId()
    {
        return verificationId;
    }

    /** The account's email; the constructor stores it in phoneNumber. */
    public final String getEmail()
    {
        return phoneNumber;
    }

    /** The account's email-verified flag; the constructor stores it in newUser. */
    public final boolean isEmailVerified()
    {
        return newUser;
    }

    /** The account's photo; the constructor stores its URL in uri. */
    @Nullable
    public final Uri getPhotoUri()
    {
        return getUri();
    }

    @NonNull
    public final String getVerificationId()
    {
        return verificationId;
    }

    @NonNull
    public final VerifyRequest setSessionToken(String s)
    {
        // A null or empty token fails the check and leaves sessionToken as it was.
        Preconditions.checkNotEmpty(s);
        sessionToken = s;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // j marks where the object header starts, and it must reach endObjectHeader after the last
        // field.
        int j = ParcelWriter.beginObjectHeader(parcel);
        // Readers match fields by these ids, which start at 2. Renumbering one would make a reader
        // expecting the current ids misread the parcel.
        ParcelWriter.writeStringField(parcel, 2, verificationId, false);
        ParcelWriter.writeStringField(parcel, 3, phoneNumber, false);
        ParcelWriter.writeBooleanField(parcel, 4, newUser);
        ParcelWriter.writeStringField(parcel, 5, sessionId, false);
        ParcelWriter.writeStringField(parcel, 6, uri, false);
        ParcelWriter.writeParcelableField(parcel, 7, metadata, i, false);
        ParcelWriter.writeStringField(parcel, 8, sessionToken, false);
        ParcelWriter.writeStringField(parcel, 9, displayName, false);
        ParcelWriter.writeLongField(parcel, 10, creationTime);
        ParcelWriter.writeLongField(parcel, 11, lastSignInTime);
        ParcelWriter.writeBooleanField(parcel, 12, autoVerified);
        ParcelWriter.writeParcelableField(parcel, 13, credential, i, false);
        ParcelWriter.writeParcelableListField(parcel, 14, extras, false);
        ParcelWriter.endObjectHeader(parcel, j);
    }
}

/*
 * Decodes a DefaultUser from a safe-parcel object. It walks tagged fields up to the end offset
 * read from the object header and stores each recognised id in its own local. Unknown ids are
 * handed to skipUnknownField. The constructor runs only after checkNoOverread has been called with
 * the same end offset, and any field that is absent keeps its default of null or false.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

import auth.internal.TokenResponse;

import app.auth.credential.OAuthCredential2;

/**
 * Reads {@link DefaultUser} objects from parcels.
 */
public final class AuthUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position where this object's fields stop, and it is the only bound
        // on the loop below.
        int end = SafeParcelReader.readObjectEnd(parcel);
        TokenResponse tokenResponse = null;
        ProviderUserInfo userInfo = null;
        String str = null;
        String str2 = null;
        ArrayList userInfos = null;
        ArrayList<String> strings = null;
        String str3 = null;
        Boolean bool = null;
        UserMetadata metadata = null;
        OAuthCredential2 credential = null;
        UserInfoList userInfoList = null;
        // Id 10 is a primitive boolean and falls back to false when absent, unlike id 8, which is
        // read as a Boolean object and stays null when absent.
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the value read earlier, so only the last occurrence reaches
            // the constructor.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    tokenResponse = SafeParcelReader.createParcelable(parcel, header, TokenResponse.CREATOR);
                    break;
                case 2:
                    userInfo = SafeParcelReader.createParcelable(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Id 5 is a list built with the same ProviderUserInfo creator that id 2 uses
                    // for a single entry.
                    userInfos = SafeParcelReader.createTypedArrayList(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 6:
                    strings = SafeParcelReader.createStringArrayList(parcel, header);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    bool = SafeParcelReader.createBooleanObject(parcel, header);
                    break;
                case 9:
                    metadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
                    break;
                case 10:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    credential = SafeParcelReader.createParcelable(parcel, header, OAuthCredential2.CREATOR);
                    break;
                case 12:
                    userInfoList = SafeParcelReader.createParcelable(parcel, header, UserInfoList.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // Arguments are passed strictly in field id order 1 through 12, so the position of each
        // argument equals its id; inserting a field means keeping both the case and this call
        // aligned.
        return new DefaultUser(tokenResponse, userInfo, str, str2, userInfos, strings, str3, bool, metadata, z, credential, userInfoList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DefaultUser[i];
    }
}

/*
 * Holds the providers linked to an account, read from an account's "providerUserInfo" JSON by
 * fromJson or from a Parcel by CREATOR. Both paths and both constructors end with a non-null list,
 * since a null list is replaced by an empty ArrayList. The list goes into the parcel as field id
 * 2, the only id the reader keeps.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;
import app.text.Strings;

/**
 * The providers linked to an account, as UserInfoData entries.
 */
public final class ProviderInfoList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderInfoList> CREATOR = new Parcelable.Creator<ProviderInfoList>() {
        @Override
        public ProviderInfoList createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            // Stays null when field 2 is absent; the constructor then swaps in an empty list.
            List list = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    list = SafeParcelReader.createTypedArrayList(parcel, header, UserInfoData.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new ProviderInfoList(list);
        }

        @Override
        public ProviderInfoList[] newArray(int size) {
            return new ProviderInfoList[size];
        }
    };

    public final List list;

    public ProviderInfoList() {
        this.list = new ArrayList();
    }

    public ProviderInfoList(@Nullable List list) {
        // The given list is kept, not copied, so later changes by the caller show through getList.
        this.list = list == null ? new ArrayList() : list;
    }

    public static ProviderInfoList copyOf(ProviderInfoList other) {
        // A new ArrayList over the same UserInfoData objects: adding or removing in the copy
        // leaves the original alone, but the entries are shared.
        return new ProviderInfoList(new ArrayList(other.list));
    }

    /** Reads the "providerUserInfo" array of an account; null or empty gives an empty list. */
    public static ProviderInfoList fromJson(@Nullable JSONArray array) throws JSONException {
        List list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // The seven strings go to UserInfoData's constructor by position, federatedId
                // first and rawUserInfo last, so this order must match its parameters; each passes
                // through Strings.emptyToNull.
                list.add(new UserInfoData(Strings.emptyToNull(entry.optString("federatedId", null)),
                        Strings.emptyToNull(entry.optString("providerId", null)), Strings.emptyToNull(entry.optString("displayName", null)),
                        Strings.emptyToNull(entry.optString("photoUrl", null)), Strings.emptyToNull(entry.optString("email", null)),
                        Strings.emptyToNull(entry.optString("phoneNumber", null)), Strings.emptyToNull(entry.optString("rawUserInfo", null))));
            }
        }
        return new ProviderInfoList(list);
    }

    /**
     * Returns the held list itself, so callers can change this instance's contents through it.
     */
    public final List getList() {
        return list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableListField(parcel, 2, list, false);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}

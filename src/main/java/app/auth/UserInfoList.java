/*
 * Parcelable holder for a user's enrolled phone factors, written as a single list field with id 1
 * and read back by UserInfoListCreator; DefaultUser keeps one in enrolledFactors.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.auth.credential.PhoneMultiFactorInfo;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class UserInfoList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserInfoList> CREATOR = new UserInfoListCreator();
    public final List userInfos;

    public UserInfoList(List list) {
        // A null list becomes an empty one, so userInfos is never null; a non-null list is kept as
        // given, not copied.
        if (list == null) {
            userInfos = new ArrayList();
        } else {
            userInfos = list;
        }
    }

    /**
     * Builds a new list on each call. Every element must be a PhoneMultiFactorInfo, or the cast throws
     * ClassCastException.
     */
    public final List getUserInfos() {
        List list = new ArrayList();
        Iterator iterator = userInfos.iterator();
        while (iterator.hasNext()) {
            list.add((PhoneMultiFactorInfo) iterator.next());
        }
        return list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableListField(parcel, 1, userInfos, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}

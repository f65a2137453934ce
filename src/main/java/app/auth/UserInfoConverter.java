/*
 * Converts multi-factor enrollment records into PhoneMultiFactorInfo objects, dropping records
 * that carry no phone info.
 */
package app.auth;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import auth.internal.MfaFactorData;
import app.connection.Preconditions;
import app.auth.credential.MfaFactorInfo;
import app.auth.credential.PhoneMultiFactorInfo;

public final class UserInfoConverter {
    public static MfaFactorInfo toUserInfo(MfaFactorData mfaFactorData) {
        PhoneMultiFactorInfo phoneFactorInfo = null;
        // A null record yields null, the same as a record without phone info.
        if (mfaFactorData == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mfaFactorData.getPhoneInfo())) {
            phoneFactorInfo = new PhoneMultiFactorInfo(mfaFactorData.getEnrollmentId(), mfaFactorData.getDisplayName(), mfaFactorData.getEnrollmentTimestamp(), Preconditions.checkNotEmpty(mfaFactorData.getPhoneInfo()));
        }
        return phoneFactorInfo;
    }

    /**
     * Null or empty input gives a new empty list; otherwise null conversions are filtered out, so
     * two records of which one has empty phone info give a one-element list.
     */
    public static List toUserInfoList(List list) {
        if (list != null && !list.isEmpty()) {
            List arrayList = new ArrayList();
            for (Object mfaFactorData : list) {
                MfaFactorInfo userInfo = toUserInfo((MfaFactorData) mfaFactorData);
                if (userInfo != null) {
                    arrayList.add(userInfo);
                }
            }
            return arrayList;
        }
        return new ArrayList();
    }
}

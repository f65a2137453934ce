package app.auth;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import auth.internal.MfaFactorData;
import common.Checks;
import app.auth.credential.MfaFactorInfo;
import credential.PhoneFactorInfo;

public final class UserInfoConverter {
    /**
     * Null input gives null. Only factors with non-empty phone info convert, and all others give
     * null.
     */
    public static MfaFactorInfo toUserInfo(MfaFactorData mfaFactorData) {
        PhoneFactorInfo phoneFactorInfo = null;
        if (mfaFactorData == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mfaFactorData.getPhoneInfo())) {
            phoneFactorInfo = new PhoneFactorInfo(mfaFactorData.getEnrollmentId(), mfaFactorData.getDisplayName(), mfaFactorData.getEnrollmentTimestamp(), Checks.checkNotEmpty(mfaFactorData.getPhoneInfo()));
        }
        return phoneFactorInfo;
    }

    /**
     * A null or empty list gives a new empty list. Entries that don't convert are dropped, so the
     * result can be shorter than the input.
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

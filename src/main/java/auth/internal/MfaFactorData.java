/*
 * Carries one enrolled second factor, built either from an account's JSON by parseList or from a
 * Parcel by CREATOR, and written out by writeToParcel. Parcel field ids 1 to 4 stand for phone
 * info, enrollment id, display name and enrollment time, and CREATOR and writeToParcel must keep
 * that numbering in step. Fields are final, so an instance does not change once built.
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

/**
 * A second factor enrolled on an account: its id, name, enrolment time and phone.
 */
public final class MfaFactorData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MfaFactorData> CREATOR = new Parcelable.Creator<MfaFactorData>() {
        @Override
        public MfaFactorData createFromParcel(Parcel parcel) {
            // The object's end position bounds the loop, so fields are read in whatever order they
            // were written until that point.
            int end = SafeParcelReader.readObjectEnd(parcel);
            String phoneInfo = null;
            String enrollmentId = null;
            String displayName = null;
            // A field missing from the parcel keeps its starting value: null for the strings, 0
            // for the enrollment time.
            long enrolledAt = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // The id in each header picks the target; a header with id 4, for example, reads a
                // long into enrolledAt.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        phoneInfo = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        enrollmentId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        displayName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        enrolledAt = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped rather than failing, so a parcel carrying extra
                        // fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new MfaFactorData(phoneInfo, enrollmentId, displayName, enrolledAt);
        }

        @Override
        public MfaFactorData[] newArray(int size) {
            return new MfaFactorData[size];
        }
    };

    @Nullable public final String phoneInfo;
    @Nullable public final String enrollmentId;
    @Nullable public final String displayName;
    public final long enrollmentTimestamp;

    public MfaFactorData(@Nullable String phoneInfo, @Nullable String enrollmentId, @Nullable String displayName, long enrollmentTimestamp) {
        this.phoneInfo = phoneInfo;
        this.enrollmentId = enrollmentId;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }

    /** Reads an account's enrolled factors; null gives an empty list. */
    public static List parseList(@Nullable JSONArray array) throws JSONException {
        List list = new ArrayList();
        if (array != null) {
            // getJSONObject throws JSONException when an entry is not an object, which aborts the
            // whole list.
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // JSON keys differ from field names here: "mfaEnrollmentId" fills enrollmentId and
                // "enrolledAt" fills the timestamp; a missing string key gives null and a missing
                // "enrolledAt" gives 0.
                list.add(new MfaFactorData(entry.optString("phoneInfo", null), entry.optString("mfaEnrollmentId", null),
                        entry.optString("displayName", null), entry.optLong("enrolledAt", 0)));
            }
        }
        return list;
    }

    @Nullable public final String getPhoneInfo() { return phoneInfo; }
    @Nullable public final String getEnrollmentId() { return enrollmentId; }
    @Nullable public final String getDisplayName() { return displayName; }
    public final long getEnrollmentTimestamp() { return enrollmentTimestamp; }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is what endObjectHeader needs to close the object, so
        // the two calls bracket every field write.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, phoneInfo, false);
        ParcelWriter.writeStringField(parcel, 2, enrollmentId, false);
        ParcelWriter.writeStringField(parcel, 3, displayName, false);
        ParcelWriter.writeLongField(parcel, 4, enrollmentTimestamp);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}

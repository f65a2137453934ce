/*
 * Describes an enrolled phone second factor by uid, optional display name, enrollment timestamp
 * and phone number. The constructor passes uid and phone number through
 * Preconditions.checkNotEmpty. toJson and writeToParcel expose the same four values, and the JSON
 * form is also tagged with factorIdKey "phone".
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import auth.internal.AuthRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneMultiFactorInfo extends MfaFactorInfo {
  @NonNull
  public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR =
      new TimedCredentialCreator();

  public final String uid;
  public final String displayName;
  public final long enrollmentTimestamp;
  public final String phoneNumber;

  public PhoneMultiFactorInfo(
      @NonNull String uid,
      String displayName,
      long enrollmentTimestamp,
      @NonNull String phoneNumber) {
    this.uid = Preconditions.checkNotEmpty(uid);
    this.displayName = displayName;
    this.enrollmentTimestamp = enrollmentTimestamp;
    this.phoneNumber = Preconditions.checkNotEmpty(phoneNumber);
  }

  @Nullable
  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      // putOpt skips a null value, so a null displayName leaves its key out of the JSON instead of
      // storing null.
      json.putOpt("factorIdKey", "phone");
      json.putOpt("uid", uid);
      json.putOpt("displayName", displayName);
      // The long timestamp is stored as a JSON number, not a string.
      json.putOpt("enrollmentTimestamp", enrollmentTimestamp);
      json.putOpt("phoneNumber", phoneNumber);
    } catch (JSONException e) {
      Log.d("PhoneMultiFactorInfo", "Failed to jsonify this object");
      // A JSON failure is logged and rethrown unchecked as AuthRuntimeException, so callers never
      // receive a partly filled object.
      throw new AuthRuntimeException(e);
    }
    return json;
  }


  @Nullable
  public String getDisplayName() {
    return displayName;
  }

  public long getEnrollmentTimestamp() {
    return enrollmentTimestamp;
  }

  @NonNull
  public String getUid() {
    return uid;
  }

  @NonNull
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    int after = ParcelWriter.beginObjectHeader(dest);
    // Ids 1, 2 and 4 are strings and id 3 is a long, so a reader must decode each id with the
    // matching type.
    ParcelWriter.writeStringField(dest, 1, getUid(), false);
    ParcelWriter.writeStringField(dest, 2, getDisplayName(), false);
    ParcelWriter.writeLongField(dest, 3, getEnrollmentTimestamp());
    ParcelWriter.writeStringField(dest, 4, getPhoneNumber(), false);
    ParcelWriter.endObjectHeader(dest, after);
  }
}

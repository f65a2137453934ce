/*
 * Rebuilds an IdpResponse from an id-tagged parcel of up to ten fields. The loop runs from the
 * current position to the end bound given by readObjectEnd, reading one header per field. Once
 * checkNoOverread has been given that bound, the ten values go to the IdpResponse constructor in
 * id order.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link IdpResponse}. */
public final class PhoneCredentialCreator
  implements Parcelable.Creator<IdpResponse> {
  @Override
  public final IdpResponse createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    String str6 = null;
    String str7 = null;
    // Fields missing from the parcel keep these defaults: false for ids 5 and 7, zero for id 9 and
    // null for the seven string ids.
    boolean z = false;
    boolean z2 = false;
    int i = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 4, 6, 8 and 10 are strings, 5 and 7 are booleans and 9 is an int. An id seen
      // twice keeps its last value, and unknown ids are skipped so the loop can go on.
      switch (SafeParcelReader.getFieldId(objectHeader)) {
        case 1:
          str = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 2:
          str2 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 3:
          str3 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 4:
          str4 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 5:
          z = SafeParcelReader.readBoolean(parcel, objectHeader);
          break;
        case 6:
          str5 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 7:
          z2 = SafeParcelReader.readBoolean(parcel, objectHeader);
          break;
        case 8:
          str6 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 9:
          i = SafeParcelReader.readInt(parcel, objectHeader);
          break;
        case 10:
          str7 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, objectHeader);
          break;
      }
    }
    // Runs after the loop with the same bound, before any object is built.
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new IdpResponse(
      str,
      str2,
      str3,
      str4,
      z,
      str5,
      z2,
      str6,
      i,
      str7
    );
  }

  @Override
  public final IdpResponse[] newArray(int size) {
    return new IdpResponse[size];
  }
}

/*
 * Rebuilds a PhoneMultiFactorInfo from an id-tagged parcel. Ids 1, 2 and 4 are strings and id 3 is
 * a long. Values reach the constructor in id order after checkNoOverread runs against the end
 * bound from readObjectEnd. Unknown ids are skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link PhoneMultiFactorInfo}. */
public final class TimedCredentialCreator
  implements Parcelable.Creator<PhoneMultiFactorInfo> {
  @Override
  public final PhoneMultiFactorInfo createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    String str2 = null;
    // A parcel without id 3 passes 0 for the long, and missing string ids pass null.
    long j = 0;
    String str3 = null;
 while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(objectHeader)) {
        case 1:
          str = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 2:
          str2 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 3:
          j = SafeParcelReader.readLong(parcel, objectHeader);
          break;
        case 4:
          str3 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, objectHeader);
          break;
      }
    }
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new PhoneMultiFactorInfo(str, str2, j, str3);
  }

  @Override
  public final PhoneMultiFactorInfo[] newArray(int size) {
    return new PhoneMultiFactorInfo[size];
  }
}

/*
 * Reads a parcel of seven tagged fields and builds a PhoneAuthCredential from them. Ids 1, 2, 4, 6
 * and 7 carry strings, and ids 3 and 5 carry booleans. Fields that are absent keep null or false,
 * and unknown ids are skipped.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class IdpResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectEnd(parcel);
    String arg1 = null;
    String arg2 = null;
    String arg3 = null;
    String arg4 = null;
    String arg5 = null;
    boolean arg6 = false;
    boolean arg7 = false;

    while (parcel.dataPosition() < end) {
      int current = SafeParcelReader.readHeader(parcel);

      switch (SafeParcelReader.getFieldId(current)) {
        case 1:
          arg1 = SafeParcelReader.createString(parcel, current);
          break;
        case 2:
          arg2 = SafeParcelReader.createString(parcel, current);
          break;
        case 3:
          arg6 = SafeParcelReader.readBoolean(parcel, current);
          break;
        case 4:
          arg3 = SafeParcelReader.createString(parcel, current);
          break;
        case 5:
          arg7 = SafeParcelReader.readBoolean(parcel, current);
          break;
        case 6:
          arg4 = SafeParcelReader.createString(parcel, current);
          break;
        case 7:
          arg5 = SafeParcelReader.createString(parcel, current);
          break;
          default:
          SafeParcelReader.skipUnknownField(parcel, current);
          break;

      }

    }

    SafeParcelReader.checkNoOverread(parcel, end);
    // Arguments are passed in field-id order: arg1 (id 1), arg2 (id 2), arg6 (id 3), arg3 (id 4),
    // arg7 (id 5), arg4 (id 6), arg5 (id 7).
    return new PhoneAuthCredential(arg1, arg2, arg6, arg3, arg7, arg4, arg5);
  }

  @Override
  public final Object[] newArray(int size) {
    // newArray returns PhoneAuthCredential arrays to match the object type built above.
    return new PhoneAuthCredential[size];
  }
}

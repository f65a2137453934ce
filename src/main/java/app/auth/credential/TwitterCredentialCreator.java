/*
 * Rebuilds a TwitterCredential from a parcel by reading header-tagged fields up to the object end,
 * mapping id 1 to token and id 2 to secret.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TwitterCredentialCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectEnd(parcel);
    String arg1 = null;
    String arg2 = null;

    while (parcel.dataPosition() < end) {
      int current = SafeParcelReader.readHeader(parcel);

      switch (SafeParcelReader.getFieldId(current)) {
        case 1:
          arg1 = SafeParcelReader.createString(parcel, current);
          break;
        case 2:
          arg2 = SafeParcelReader.createString(parcel, current);
          break;
          default:
          // Unknown ids are skipped, so extra fields in the parcel do not stop the read.
          SafeParcelReader.skipUnknownField(parcel, current);
          break;

      }

    }

    // Runs after the loop to check that reading stayed within the object's end.
    SafeParcelReader.checkNoOverread(parcel, end);
    return new TwitterCredential(arg1, arg2);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TwitterCredential[size];
  }
}

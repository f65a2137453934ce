/*
 * Rebuilds a FacebookCredential from a parcel whose only known field is the string at id 1. Other
 * ids are skipped so the loop can reach the end bound from readObjectEnd. A missing id 1 leaves
 * null for the constructor.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link FacebookCredential}. */
public final class ValueCreator
  implements Parcelable.Creator<FacebookCredential> {
  @Override
  public final FacebookCredential createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(objectHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, objectHeader);
      } else {
        str = SafeParcelReader.createString(parcel, objectHeader);
      }
    }
    // Runs after the loop with the same bound, before the credential is built.
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new FacebookCredential(str);
  }

  @Override
  public final FacebookCredential[] newArray(int size) {
    return new FacebookCredential[size];
  }
}

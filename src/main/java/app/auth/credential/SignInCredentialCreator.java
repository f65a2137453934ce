/*
 * Rebuilds an EmailAuthCredential from an id-tagged parcel. It reads headers until the position
 * reaches the end bound from readObjectEnd, keeping each known value and skipping the rest. It
 * then hands the bound to checkNoOverread before the constructor runs.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link EmailAuthCredential}. */
public final class SignInCredentialCreator
    implements Parcelable.Creator<EmailAuthCredential> {
  @Override
  public final EmailAuthCredential createFromParcel(Parcel parcel) {

// This end bound limits the loop below and is checked again after it, so reading never goes past
// this object's fields.
int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    boolean z = false;
    // A repeated id overwrites the value read earlier.
    while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 4 are strings and id 5 is a boolean that defaults to false. All are passed to
      // EmailAuthCredential in id order; unknown ids are skipped.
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
        default:
          SafeParcelReader.skipUnknownField(parcel, objectHeader);
          break;
      }
    }
    // The check comes before construction, so the credential is built only after it has run.
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new EmailAuthCredential(str, str2, str3, str4, z);

  }

  @Override
  public final EmailAuthCredential[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
}

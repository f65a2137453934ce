/*
 * Rebuilds a PlayGamesCredential from a parcel whose only known field is the string at id 1. Every
 * other id is skipped. If id 1 is absent, the constructor receives null. Reading stops at the end
 * bound from readObjectEnd, which then goes to checkNoOverread.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link PlayGamesCredential}. */
public final class ProviderCreator
    implements Parcelable.Creator<PlayGamesCredential> {
  @Override
  public final PlayGamesCredential createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str0 = null;
 while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      // An if/else replaces a switch because only one id is read; a repeated id 1 keeps the last
      // value.
      if (SafeParcelReader.getFieldId(objectHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, objectHeader);
      } else {
        str0 = SafeParcelReader.createString(parcel, objectHeader);
      }
    }
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new PlayGamesCredential(str0);
  }

  @Override
  public final PlayGamesCredential[] newArray(int size) {
    return new PlayGamesCredential[size];
  }
}

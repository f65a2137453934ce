/*
 * Rebuilds a OneWayRequest from a parcel whose only known field is the string at id 1. Every other
 * id is skipped. If id 1 never appears, the constructor receives null. Reading stops at the
 * readObjectEnd bound, which checkNoOverread is then given.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link OneWayRequest}. */
public final class TokenCreator
    implements Parcelable.Creator<OneWayRequest> {
  @Override
  public final OneWayRequest createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String name = null;
 while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      // With a single known id, a plain if/else takes the place of a switch.
      if (SafeParcelReader.getFieldId(objectHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, objectHeader);
      } else {
        name = SafeParcelReader.createString(parcel, objectHeader);
      }
    }
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new OneWayRequest(name);
  }

  @Override
  public final OneWayRequest[] newArray(int size) {
    return new OneWayRequest[size];
  }
}

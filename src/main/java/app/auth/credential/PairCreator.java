/*
 * Rebuilds an IpcRequest from a parcel of id-tagged fields. Id 1 and id 2 are strings passed to
 * the constructor in that order. Unknown ids are skipped, and a missing id leaves null. Reading
 * stops at the end bound from readObjectEnd, which is then given to checkNoOverread.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Parcelable Creator for {@link IpcRequest}. */
public final class PairCreator
    implements Parcelable.Creator<IpcRequest> {
  @Override
  public final IpcRequest createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    String str2 = null;
    // Each pass consumes one field header and its value, moving the position toward the end bound.
    while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(objectHeader)) {
        case 1:
          str = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 2:
          str2 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, objectHeader);
          break;
      }
    }
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new IpcRequest(str, str2);
  }

  @Override
  public final IpcRequest[] newArray(int size) {
    return new IpcRequest[size];
  }
}

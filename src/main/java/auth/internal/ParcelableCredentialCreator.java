/*
 * Rebuilds a ParcelableCredentialRequest from a safe-parcel. It reads the object's end offset and
 * walks field headers until that offset, keeping field 1 as the provider id, field 2 as an
 * MfaFactorData list and field 3 as an OAuthCredential2. Fields that never appear stay null.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.credential.OAuthCredential2;
import app.parcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int objectEnd = SafeParcelReader.readObjectEnd(parcel);
    String str = null;
    ArrayList arrayList = null;
    OAuthCredential2 oAuthCredential = null;
    while (parcel.dataPosition() < objectEnd) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          str = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          arrayList = SafeParcelReader.createTypedArrayList(parcel, header, MfaFactorData.CREATOR);
          break;
        case 3:
          oAuthCredential = SafeParcelReader.createParcelable(parcel, header, OAuthCredential2.CREATOR);
          break;
        default:
          // Unknown ids are skipped, so parcels that carry extra fields can still be read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.checkNoOverread(parcel, objectEnd);
    return new ParcelableCredentialRequest(str, arrayList, oAuthCredential);
  }

  @Override
  public final Object[] newArray(int i) {
    // Sized for ParcelableCredentialRequest, the type that createFromParcel builds.
    return new ParcelableCredentialRequest[i];
  }
}

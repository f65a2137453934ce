/*
 * Rebuilds a ConnectionRequest from a parcel in the field-id layout written by
 * ConnectionRequest.writeToParcel. It reads field headers until the object end, keeping the last
 * value seen for each id.
 */
package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ConnectionRequestCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // These defaults apply when a field is absent: false for each flag and null for the package
      // name and binder.
      boolean readBoolean = false;
      int endOfObject = SafeParcelReader.readObjectEnd(parcel);
      boolean readBoolean2 = false;
      boolean readBoolean3 = false;
      String str = null;
      IBinder iBinder = null;
      // Fields may arrive in any order. Ids outside 1 to 5 are skipped, so a parcel with extra
      // fields still parses.
      while (parcel.dataPosition() < endOfObject) {
         int fieldHeader = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(fieldHeader)) {
            case 1:
               str = SafeParcelReader.createString(parcel, fieldHeader);
               break;
            case 2:
               readBoolean = SafeParcelReader.readBoolean(parcel, fieldHeader);
               break;
            case 3:
               readBoolean2 = SafeParcelReader.readBoolean(parcel, fieldHeader);
               break;
            case 4:
               iBinder = SafeParcelReader.createIBinder(parcel, fieldHeader);
               break;
            case 5:
               readBoolean3 = SafeParcelReader.readBoolean(parcel, fieldHeader);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, fieldHeader);
               break;
         }
      }
      // This runs after the loop, so the read position is compared with the object end only once
      // every field is consumed.
      SafeParcelReader.checkNoOverread(parcel, endOfObject);
      // Argument order maps field 2 to testKeysAllowed, field 3 to pendingSignature and field 5 to
      // checkedSignature.
      return new ConnectionRequest(str, readBoolean, readBoolean2, iBinder, readBoolean3);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ConnectionRequest[i];
   }
}

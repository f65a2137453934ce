/*
 * Reads a ConnectionResult from a parcel by field id: ids 1 and 2 are ints, 3 is a PendingIntent
 * built through its own CREATOR, and 4 is a string. Unknown ids are skipped until the object end.
 */
package app.certificate;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int endOfObject = SafeParcelReader.readObjectEnd(parcel);
      String str = null;
      PendingIntent pendingIntent = null;
      // An absent int field stays 0, and an absent intent or string stays null.
      int i = 0;
      int i2 = 0;
      while (parcel.dataPosition() < endOfObject) {
         int fieldHeader = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(fieldHeader)) {
            case 1:
               i = SafeParcelReader.readInt(parcel, fieldHeader);
               // continue behaves like break here, since the switch is the last statement in the
               // loop body.
               continue;
            case 2:
               i2 = SafeParcelReader.readInt(parcel, fieldHeader);
               continue;
            case 3:
               pendingIntent = SafeParcelReader.createParcelable(parcel, fieldHeader,
                     PendingIntent.CREATOR);
               continue;
            case 4:
               str = SafeParcelReader.createString(parcel, fieldHeader);
               continue;
            default:
               SafeParcelReader.skipUnknownField(parcel, fieldHeader);
               continue;
         }
      }
      SafeParcelReader.checkNoOverread(parcel, endOfObject);
      // Constructor order is field 1, field 2, the intent, then the string, which differs from the
      // wire order of fields 3 and 4.
      return new ConnectionResult(i, i2, pendingIntent, str);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ConnectionResult[i];
   }
}

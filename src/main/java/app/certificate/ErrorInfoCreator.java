/*
 * Builds a Feature from a parcel: field 1 is a string, 2 an int and 3 a long. Other ids are
 * skipped until the object end.
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ErrorInfoCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      String str = null;
      int endOfObject = SafeParcelReader.readObjectEnd(parcel);
      // An absent field 3 defaults to -1, while an absent field 2 defaults to 0.
      long j = -1;
      int i = 0;
      while (parcel.dataPosition() < endOfObject) {
         int fieldHeader = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(fieldHeader);
         // The nested ids form the same dispatch as a switch; any id other than 1, 2 or 3 reaches
         // skipUnknownField.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, fieldHeader);
               } else {
                  j = SafeParcelReader.readLong(parcel, fieldHeader);
               }
            } else {
               i = SafeParcelReader.readInt(parcel, fieldHeader);
            }
         } else {
            str = SafeParcelReader.createString(parcel, fieldHeader);
         }
      }
      SafeParcelReader.checkNoOverread(parcel, endOfObject);
      return new Feature(str, i, j);
   }

   @Override
   public final Object[] newArray(int i) {
      return new Feature[i];
   }
}

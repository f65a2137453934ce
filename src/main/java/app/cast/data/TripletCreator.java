/*
 * Decodes a VideoInfo from three int fields with ids 2, 3 and 4, skipping any other id and leaving
 * a missing value at 0.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TripletCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int num1 = 0;
    int num2 = 0;
    int num3 = 0;
    int end = SafeParcelReader.readObjectEnd(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // The nested checks dispatch like a switch. A repeated id overwrites the earlier value, so
      // two field-3 entries keep the second.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            num3 = SafeParcelReader.readInt(parcel, header);
          }
        } else {
          num2 = SafeParcelReader.readInt(parcel, header);
        }
      } else {
        num1 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.checkNoOverread(parcel, end);
    // Values are passed in id order 2, 3, 4.
    return new VideoInfo(num1, num2, num3);
  }

  @Override
  public final Object[] newArray(int size) {
    return new VideoInfo[size];
  }
}

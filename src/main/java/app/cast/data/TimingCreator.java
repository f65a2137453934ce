/*
 * Decodes a LiveSeekableRange from a safe-parcel stream: longs in fields 2 and 3 become start and
 * end, booleans in fields 4 and 5 become the two flags, and any other id is skipped.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TimingCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    long start = 0L;
    long end = 0L;
    boolean firstFlag = false;
    boolean secondFlag = false;
    // endOffset is the object's boundary in the parcel, kept separate from the end value decoded
    // from field 3.
    int endOffset = SafeParcelReader.readObjectEnd(parcel);
    while (parcel.dataPosition() < endOffset) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // The nested inequality checks act as a switch on ids 2 to 5; an id that passes all four
      // checks is skipped.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 5) {
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
              secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
          } else {
            firstFlag = SafeParcelReader.readBoolean(parcel, header);
          }
        } else {
          end = SafeParcelReader.readLong(parcel, header);
        }
      } else {
        start = SafeParcelReader.readLong(parcel, header);
      }
    }
    SafeParcelReader.checkNoOverread(parcel, endOffset);
    return new LiveSeekableRange(start, end, firstFlag, secondFlag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LiveSeekableRange[size];
  }
}

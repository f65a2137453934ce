/*
 * Decodes a TextTrackStyle from a safe-parcel stream by walking field headers until the object's
 * end offset. Field 2 is read as a float scale, fields 10 and 13 as strings, and the other ids
 * from 3 to 12 as ints. The collected values then go to the TextTrackStyle constructor. Unknown
 * ids are skipped, and absent fields stay at 0, 0.0f or null.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TextStyleCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String fontFamily = null;
    String customData = null;
    int end = SafeParcelReader.readObjectEnd(parcel);
    float fontScale = 0.0f;
    int foregroundColor = 0;
    int backgroundColor = 0;
    int edgeType = 0;
    int edgeColor = 0;
    int windowType = 0;
    int windowColor = 0;
    int fontGenericFamily = 0;
    int fontStyle = 0;
    int windowRoundedRadius = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          {
            // A missing scale field leaves 0.0f, not 1.0, so the built style then has a zero
            // scale.
            fontScale = SafeParcelReader.readFloat(parcel, header);
          }
          continue;
        case 3:
          {
            foregroundColor = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 4:
          {
            backgroundColor = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 5:
          {
            edgeType = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 6:
          {
            edgeColor = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 7:
          {
            windowType = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 8:
          {
            windowColor = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 9:
          {
            fontGenericFamily = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 10:
          {
            fontFamily = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 11:
          {
            fontStyle = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 12:
          {
            windowRoundedRadius = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 13:
          {
            // A repeated id simply overwrites the earlier value; for example, two field-13 entries
            // keep the second string.
            customData = SafeParcelReader.createString(parcel, header);
          }
          continue;
        default:
          {
            SafeParcelReader.skipUnknownField(parcel, header);
          }
          continue;
      }
    }
    SafeParcelReader.checkNoOverread(parcel, end);
    // Arguments follow field ids 2 through 13, so adding a field means updating both the switch
    // and this call in step.
    return new TextTrackStyle(
        fontScale,
        foregroundColor,
        backgroundColor,
        edgeType,
        edgeColor,
        windowType,
        windowColor,
        fontGenericFamily,
        fontFamily,
        fontStyle,
        windowRoundedRadius,
        customData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TextTrackStyle[size];
  }
}

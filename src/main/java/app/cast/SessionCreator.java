/*
 * Rebuilds a ReceiverConfig from a parcel written in the SafeParcelReader field layout. It first
 * reads where the object ends, then reads field headers one at a time up to that point and stores
 * each value by its field id, from 2 to 15. Unknown ids are skipped, and the position is checked
 * against the end before the object is built. A field that never appears keeps its default.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.data.LaunchOptions;
import app.cast.media.CastMediaOptions;
import app.parcel.SafeParcelReader;

import java.util.ArrayList;

public final class SessionCreator implements Parcelable.Creator {
  public SessionCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    // pos is the absolute parcel position where this object's fields end, and it bounds the loop
    // below.
    int pos = SafeParcelReader.readObjectEnd(in);
    String appId =
              null;
    ArrayList<String> appIds1 =
              null;
    LaunchOptions launchOpts =
              null;
    CastMediaOptions mediaOpts = null;
    ArrayList<String> pendingMsgs =
              null;
    // Defaults for absent fields: null for the strings, lists and options, 0.0 for the double,
    // false for the flags and 0 for the int.
    double volume = 0.0;
    boolean bool1 = false;
    boolean bool2 = false;
    boolean bool3 = false;
    boolean bool4 = false;
    boolean bool5 = false;
    boolean bool6 = false;
    boolean bool7 = false;
    int int1 = 0;
    // Fields may arrive in any order. If an id appears twice, the later value overwrites the
    // earlier one.
    while (in.dataPosition() < pos) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          appId = SafeParcelReader.createString(in, header);
          break;
        case 3:
          appIds1 = SafeParcelReader.createStringArrayList(in, header);
          break;
        case 4:
          bool1 = SafeParcelReader.readBoolean(in, header);
          break;
        case 5:
          launchOpts = SafeParcelReader.createParcelable(in, header, LaunchOptions.CREATOR);
          break;
        case 6:
          bool2 = SafeParcelReader.readBoolean(in, header);
          break;
        case 7:
          mediaOpts = SafeParcelReader.createParcelable(in, header, CastMediaOptions.CREATOR);
          break;
        case 8:
          bool3 = SafeParcelReader.readBoolean(in, header);
          break;
        case 9:
          volume = SafeParcelReader.readDouble(in, header);
          break;
        case 10:
          bool4 = SafeParcelReader.readBoolean(in, header);
          break;
        case 11:
          bool5 = SafeParcelReader.readBoolean(in, header);
          break;
        case 12:
          bool6 = SafeParcelReader.readBoolean(in, header);
          break;
        case 13:
          pendingMsgs = SafeParcelReader.createStringArrayList(in, header);
          break;
        case 14:
          bool7 = SafeParcelReader.readBoolean(in, header);
          break;
        case 15:
          int1 = SafeParcelReader.readInt(in, header);
          break;
        default:
          // Skipping unknown ids keeps a parcel readable when its writer sends fields this reader
          // does not handle.
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    // Runs after the loop to confirm that reading stopped exactly at pos rather than past it.
    SafeParcelReader.checkNoOverread(in, pos);
    // The constructor arguments follow field-id order from 2 to 15, so adding a field means
    // matching both its id and its position here.
    return new ReceiverConfig(appId, appIds1, bool1, launchOpts, bool2, mediaOpts, bool3, volume, bool4, bool5, bool6, pendingMsgs, bool7, int1);
  }

  @Override
  public final Object[] newArray(int size) {
    // The new array holds only nulls until elements are assigned.
    return new ReceiverConfig[size];
  }
}

/*
 * Rebuilds a MediaInfo from a safe-parcel stream. It reads the object's end offset, then loops
 * over field headers, dispatching each by id (2 to 18) to the matching reader and keeping the
 * value in a local. After the loop it checks the final position and passes all locals to the
 * MediaInfo constructor in field-id order. Fields absent from the parcel keep their defaults: null
 * for strings, objects and lists, and 0 for the stream type and both times.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

public final class MediaInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults used when a field is absent; for example, a parcel holding only fields 2 and 3
    // yields a MediaInfo with duration 0, start time 0 and null track and break lists.
    long duration = 0L;
    long startAbsoluteTime = 0L;
    String contentId = null;
    String contentType = null;
    BreakInfo breakInfo = null;
    ArrayList mediaTracks = null;
    TextTrackStyle textTrackStyle = null;
    String customData = null;
    ArrayList breaks = null;
    ArrayList breakClips = null;
    String entity = null;
    AdTagInfo adTagInfo = null;
    String atvEntity = null;
    String contentUrl = null;
    String contentUrlPrefix = null;
    String hlsSegmentFormatName = null;
    int streamType = 0;
    // The loop stops at this offset, so data after this object in the parcel is not consumed by
    // it.
    int end = SafeParcelReader.readObjectEnd(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // The field id comes from the header. If an id appears twice, the later value overwrites the
      // earlier one.
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          {
            contentId = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 3:
          {
            streamType = SafeParcelReader.readInt(parcel, header);
          }
          continue;
        case 4:
          {
            contentType = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 5:
          {
            breakInfo = SafeParcelReader.createParcelable(parcel, header, BreakInfo.CREATOR);
          }
          continue;
        case 6:
          {
            duration = SafeParcelReader.readLong(parcel, header);
          }
          continue;
        case 7:
          {
            mediaTracks =
                SafeParcelReader.createTypedArrayList(parcel, header, MediaTrack.CREATOR);
          }
          continue;
        case 8:
          {
            textTrackStyle =
                SafeParcelReader.createParcelable(parcel, header, TextTrackStyle.CREATOR);
          }
          continue;
        case 9:
          {
            customData = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 10:
          {
            breaks = SafeParcelReader.createTypedArrayList(parcel, header, AdBreakInfo.CREATOR);
          }
          continue;
        case 11:
          {
            breakClips =
                SafeParcelReader.createTypedArrayList(parcel, header, AdBreakClipInfo.CREATOR);
          }
          continue;
        case 12:
          {
            entity = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 13:
          {
            adTagInfo = SafeParcelReader.createParcelable(parcel, header, AdTagInfo.CREATOR);
          }
          continue;
        case 14:
          {
            startAbsoluteTime = SafeParcelReader.readLong(parcel, header);
          }
          continue;
        case 15:
          {
            atvEntity = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 16:
          {
            contentUrl = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 17:
          {
            contentUrlPrefix = SafeParcelReader.createString(parcel, header);
          }
          continue;
        case 18:
          {
            hlsSegmentFormatName = SafeParcelReader.createString(parcel, header);
          }
          continue;
        default:
          {
            // Ids this reader does not handle are skipped rather than rejected, so parcels
            // carrying extra fields still decode.
            SafeParcelReader.skipUnknownField(parcel, header);
          }
          continue;
      }
    }
    // Checks the read position against end once every field has been consumed.
    SafeParcelReader.checkNoOverread(parcel, end);
    return new MediaInfo(
        contentId,
        streamType,
        contentType,
        breakInfo,
        duration,
        mediaTracks,
        textTrackStyle,
        customData,
        breaks,
        breakClips,
        entity,
        adTagInfo,
        startAbsoluteTime,
        atvEntity,
        contentUrl,
        contentUrlPrefix,
        hlsSegmentFormatName);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed MediaInfo array so the Parcelable framework can fill it with decoded items.
    return new MediaInfo[size];
  }
}

/*
 * Rebuilds a LoadRequestData from a parcel, reading media info, repeat mode, an autoplay flag,
 * three doubles, track ids and a custom-data string under field ids 2 to 9 until the object's end.
 * The values then go to the constructor in field-id order. Unknown ids are skipped and a repeated
 * field keeps its last value.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import app.parcel.SafeParcelReader;

public final class MediaStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        double volume = 0.0;
        double playbackRate = 0.0;
        // Unlike MediaLoadRequestCreator, autoplay is a primitive here, so a missing field 4 reads
        // as false.
        boolean autoPlay = false;
        String customData = null;
        long[] activeTrackIds = null;
        // Missing doubles read as 0.0 and a missing repeat mode as 0; track ids and custom data
        // stay null.
        double currentTime = 0.0;
        MediaInfo mediaInfo = null;
        int repeatMode = 0;

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    mediaInfo = SafeParcelReader.createParcelable(in, fieldHeader, MediaInfo.CREATOR);
                    break;
                case 3:
                    repeatMode = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 4:
                    autoPlay = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                case 5:
                    currentTime = SafeParcelReader.readDouble(in, fieldHeader);
                    break;
                case 6:
                    volume = SafeParcelReader.readDouble(in, fieldHeader);
                    break;
                case 7:
                    playbackRate = SafeParcelReader.readDouble(in, fieldHeader);
                    break;
                case 8:
                    activeTrackIds = SafeParcelReader.createLongArray(in, fieldHeader);
                    break;
                case 9:
                    customData = SafeParcelReader.createString(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // Fields 5, 6 and 7 are all doubles, so only the argument positions keep current time,
        // volume and playback rate apart.
        return new LoadRequestData(mediaInfo, repeatMode, autoPlay, currentTime, volume, playbackRate, activeTrackIds, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoadRequestData[size];
    }
}

/*
 * Rebuilds a MediaLoadRequestData from a parcel by walking field headers up to the object's end
 * and storing each known field id, 2 to 13, in a local. Nested media info and queue fields go to
 * their own creators, and other ids are skipped. All locals then go to the constructor, and a
 * field that appears more than once keeps its last value.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import app.parcel.SafeParcelReader;

public final class MediaLoadRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        // Boolean rather than boolean, so a parcel without field 4 leaves autoPlay null instead of
        // false.
        Boolean autoPlay = null;
        String customData = null;
        String credentials = null;
        PlayQueue mediaQueueLoadData = null;
        long[] activeTrackIds = null;
        // Absent numeric fields stay at zero: rate 0.0, start position 0, request id 0.
        double playbackRate = 0.0;
        MediaInfo mediaInfo = null;
        String credentialsType = null;
        String atvCredentialsType = null;
        long startPosition = 0;
        long requestId = 0;
        String atvCredentials = null;

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    mediaInfo = SafeParcelReader.createParcelable(in, fieldHeader, MediaInfo.CREATOR);
                    break;
                case 3:
                    // Field 3 holds a PlayQueue, the same type SessionInfoCreator builds from its
                    // own parcel fields.
                    mediaQueueLoadData = SafeParcelReader.createParcelable(in, fieldHeader, PlayQueue.CREATOR);
                    break;
                case 4:
                    autoPlay = SafeParcelReader.createBooleanObject(in, fieldHeader);
                    break;
                case 5:
                    startPosition = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                case 6:
                    playbackRate = SafeParcelReader.readDouble(in, fieldHeader);
                    break;
                case 7:
                    activeTrackIds = SafeParcelReader.createLongArray(in, fieldHeader);
                    break;
                case 8:
                    credentials = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 9:
                    credentialsType = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 10:
                    atvCredentials = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 11:
                    atvCredentialsType = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 12:
                    // Custom data stays a raw string here; unlike MediaErrorCreator, no JSON
                    // parsing happens in this creator.
                    customData = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 13:
                    requestId = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // Constructor order follows field ids 2 through 13, not the order the locals are declared
        // in; several arguments are Strings, so swapping two credentials arguments would still
        // compile but mix the values.
        return new MediaLoadRequestData(
                mediaInfo,
                mediaQueueLoadData,
                autoPlay,
                startPosition,
                playbackRate,
                activeTrackIds,
                credentials,
                credentialsType,
                atvCredentials,
                atvCredentialsType,
                customData,
                requestId
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLoadRequestData[size];
    }
}

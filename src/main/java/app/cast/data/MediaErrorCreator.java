/*
 * Rebuilds a MediaError from a parcel by reading fields until the object's end position and
 * keeping each value by its field id. It then converts the custom-data string to JSON and passes
 * everything to the MediaError constructor. Fields that never appear keep their defaults: 0 for
 * the detailed error code and null for the rest.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import cast.media.ArrayUtils;

import app.parcel.SafeParcelReader;

import org.json.JSONObject;

public final class MediaErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        long detailedErrorCode = 0;
        String type = null;  // field 2
        String customDataJson = null;  // field 6
        Integer reason = null;  // field 4
        String rawReason = null;  // field 5

        // Fields may come in any order; each pass reads one header and its value, and the loop
        // stops once the position reaches objectEnd.
        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    type = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 3:
                    detailedErrorCode = SafeParcelReader.readLong(in, fieldHeader);
                    break;
                case 4:
                    reason = SafeParcelReader.createIntegerObject(in, fieldHeader);
                    break;
                case 5:
                    rawReason = SafeParcelReader.createString(in, fieldHeader);
                    break;
                case 6:
                    customDataJson = SafeParcelReader.createString(in, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // The JSON is built from the last field-6 string read; if field 6 repeats, the later value
        // overwrites the earlier one.
        JSONObject customData = ArrayUtils.fromString(customDataJson);
        return new MediaError(type, detailedErrorCode, reason, rawReason, customData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaError[size];
    }
}

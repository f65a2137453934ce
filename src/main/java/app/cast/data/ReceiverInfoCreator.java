/*
 * Rebuilds a LaunchOptions from a parcel by reading two booleans, a language string and nested
 * credentials data under field ids 2 to 5 until the object's end, then passing them to the
 * constructor in field-id order.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ReceiverInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.readObjectEnd(in);

        String language = null;
        CredentialsData credentialsData = null;
        // Both flags default to false, and the language and credentials to null, when their fields
        // are absent.
        boolean useAndroidReceiver = false;
        boolean relaunchIfRunning = false;

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);

            switch (fieldId) {
                case 2:
                    relaunchIfRunning = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;

                case 3:
                    language = SafeParcelReader.createString(in, fieldHeader);
                    break;

                case 4:
                    useAndroidReceiver = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;

                case 5:
                    // Credentials are built by CredentialsData.CREATOR from the nested object
                    // inside field 5.
                    credentialsData = SafeParcelReader.createParcelable(in, fieldHeader, CredentialsData.CREATOR);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(in, objectEnd);
        // The two booleans sit at positions one and three, so swapping them would still compile.
        return new LaunchOptions(relaunchIfRunning, language, useAndroidReceiver, credentialsData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchOptions[size];
    }
}

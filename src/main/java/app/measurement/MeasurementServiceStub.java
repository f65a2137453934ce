/*
 * Turns incoming binder transactions into calls on the MeasurementService methods that a subclass
 * implements. dispatchTransaction switches on the transaction code and reads that call's arguments
 * from the data parcel in a fixed order. It then calls ParcelUtils.enforceNoDataAvail and invokes
 * the matching abstract method. After the method returns normally, it writes the no-exception
 * header to the reply and then, for calls that produce a value, the value itself. Codes without a
 * case return false.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.analytics.frontend.BinderBase;
import app.analytics.frontend.ParcelUtils;

/**
 * The class is abstract, so a concrete subclass must implement every MeasurementService method.
 * This class handles only the unmarshalling and marshalling of those calls.
 */
public abstract class MeasurementServiceStub extends BinderBase implements MeasurementService {

    /**
     * The descriptor string is fixed here, so every instance of every subclass hands BinderBase
     * the same one.
     */
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true once a code is handled and its reply written. If an implementation method
     * throws, the exception propagates before writeNoException runs, so nothing after that point
     * is written to the reply.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (i) {
            // A Parcel is read sequentially, so arguments must be read in exactly the order the
            // caller wrote them: here an EventParcel, then a ConditionalUserProperty. Swapping two
            // reads would decode bytes that belong to another argument.
            case 1:
                EventParcel eventParcel = (EventParcel) ParcelUtils.createParcelable(data, EventParcel.CREATOR);
                ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                // In every case, enforceNoDataAvail runs after the last argument has been read and
                // before the implementation method is called.
                ParcelUtils.enforceNoDataAvail(data);
                registerTrigger(eventParcel, conditionalUserProperty);
                reply.writeNoException();
                return true;
            // Unlike code 1, this case reads a UserAttributeParcel first; the second argument is
            // again a ConditionalUserProperty.
            case 2:
                UserAttributeParcel userAttributeParcel = (UserAttributeParcel) ParcelUtils.createParcelable(data, UserAttributeParcel.CREATOR);
                ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                logEvent(userAttributeParcel, conditionalUserProperty2);
                reply.writeNoException();
                return true;
            case 4:
                ConditionalUserProperty conditionalUserProperty3 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                resetAnalyticsData(conditionalUserProperty3);
                reply.writeNoException();
                return true;
            // Two strings are read after the EventParcel, and their order decides which string
            // lands in which parameter of setEventInterceptor.
            case 5:
                EventParcel eventParcel2 = (EventParcel) ParcelUtils.createParcelable(data, EventParcel.CREATOR);
                String readString = data.readString();
                String readString2 = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                setEventInterceptor(eventParcel2, readString, readString2);
                reply.writeNoException();
                return true;
            case 6:
                ConditionalUserProperty conditionalUserProperty10 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                getGmpAppId(conditionalUserProperty10);
                reply.writeNoException();
                return true;
            // The boolean comes after the ConditionalUserProperty. The resulting list is written
            // with writeTypedList, which writes a length of -1 for a null list.
            case 7:
                ConditionalUserProperty conditionalUserProperty4 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                boolean readBoolean = ParcelUtils.readBoolean(data);
                ParcelUtils.enforceNoDataAvail(data);
                List sessionEvents = getSessionEvents(conditionalUserProperty4, readBoolean);
                reply.writeNoException();
                reply.writeTypedList(sessionEvents);
                return true;
            // writeByteArray follows the same rule for the payload: a null array is written as
            // length -1, and any other array as its length followed by its bytes.
            case 9:
                EventParcel eventParcel3 = (EventParcel) ParcelUtils.createParcelable(data, EventParcel.CREATOR);
                String readString3 = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                byte[] payload = getPayload(eventParcel3, readString3);
                reply.writeNoException();
                reply.writeByteArray(payload);
                return true;
            // This is the only case that begins with a primitive: a long, then three strings, and
            // no parcelable argument at all.
            case 10:
                long readLong = data.readLong();
                String readString4 = data.readString();
                String readString5 = data.readString();
                String readString6 = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                logHealthData(readLong, readString4, readString5, readString6);
                reply.writeNoException();
                return true;
            // writeString sends the id as a plain string, and a null id is written and read back
            // as null.
            case 11:
                ConditionalUserProperty conditionalUserProperty11 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                String appInstanceId = getAppInstanceId(conditionalUserProperty11);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                ConditionalUserPropertyParcel conditionalUserPropertyParcel = (ConditionalUserPropertyParcel) ParcelUtils.createParcelable(data, ConditionalUserPropertyParcel.CREATOR);
                ConditionalUserProperty conditionalUserProperty5 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                setConditionalUserProperty(conditionalUserPropertyParcel, conditionalUserProperty5);
                reply.writeNoException();
                return true;
            case 13:
                ConditionalUserPropertyParcel conditionalUserPropertyParcel2 = (ConditionalUserPropertyParcel) ParcelUtils.createParcelable(data, ConditionalUserPropertyParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                unregisterTrigger(conditionalUserPropertyParcel2);
                reply.writeNoException();
                return true;
            // The argument order here is two strings, a boolean, and then the
            // ConditionalUserProperty last.
            case 14:
                String readString7 = data.readString();
                String readString8 = data.readString();
                boolean readBoolean2 = ParcelUtils.readBoolean(data);
                ConditionalUserProperty conditionalUserProperty6 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                List userPropertiesWithFlag = getUserPropertiesWithFlag(readString7, readString8, readBoolean2, conditionalUserProperty6);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesWithFlag);
                return true;
            // This case takes three strings and a boolean, with no ConditionalUserProperty.
            case 15:
                String readString9 = data.readString();
                String readString10 = data.readString();
                String readString11 = data.readString();
                boolean readBoolean3 = ParcelUtils.readBoolean(data);
                ParcelUtils.enforceNoDataAvail(data);
                List userPropertiesFiltered = getUserPropertiesFiltered(readString9, readString10, readString11, readBoolean3);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesFiltered);
                return true;
            case 16:
                String readString12 = data.readString();
                String readString13 = data.readString();
                ConditionalUserProperty conditionalUserProperty7 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                List userProperties = getUserProperties(readString12, readString13, conditionalUserProperty7);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 17:
                String readString14 = data.readString();
                String readString15 = data.readString();
                String readString16 = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                List conditionalUserProperties = getConditionalUserProperties(readString14, readString15, readString16);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            case 18:
                ConditionalUserProperty conditionalUserProperty8 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                resetData(conditionalUserProperty8);
                reply.writeNoException();
                return true;
            case 19:
                Bundle bundle = (Bundle) ParcelUtils.createParcelable(data, Bundle.CREATOR);
                ConditionalUserProperty conditionalUserProperty9 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                sendEvent(bundle, conditionalUserProperty9);
                reply.writeNoException();
                return true;
            case 20:
                ConditionalUserProperty conditionalUserProperty12 = (ConditionalUserProperty) ParcelUtils.createParcelable(data, ConditionalUserProperty.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                disableRecording(conditionalUserProperty12);
                reply.writeNoException();
                return true;
            // No case exists for codes 3 and 8 or for any code outside 1 to 20, so those codes
            // reach this branch and return false without touching either parcel.
            default:
                return false;
        }
    }
}

/*
 * Asks the connected measurement service for user properties matching a name, origin, flag and
 * property object, flattens them into a Bundle and hands that Bundle to the listener. The bundle
 * starts empty and is replaced only after the whole list has been converted. The finally block
 * therefore sends either the full result or an empty Bundle, including when the service is missing
 * or a RemoteException is thrown.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import app.analytics.frontend.ResultCallback;
import app.connection.Preconditions;

public final class UserPropertiesFetchTask
        implements Runnable {
    public final MeasurementServiceClient client;
    public final String name;
    public final String origin;
    public final ConditionalUserProperty property;
    public final boolean include;
    public final ResultCallback listener;

    public UserPropertiesFetchTask(MeasurementServiceClient measurementServiceClient, String name, String origin, ConditionalUserProperty conditionalUserProperty, boolean include, ResultCallback listener) {
        this.client = measurementServiceClient;
        this.name = name;
        this.origin = origin;
        this.property = conditionalUserProperty;
        this.include = include;
        this.listener = listener;
    }

    public final void run() {
        Bundle bundle = new Bundle();
        try {
            MeasurementServiceClient measurementServiceClient = this.client;
            MeasurementService service = MeasurementServiceClient.getServiceInstance(measurementServiceClient);
            // With no service connection the error is logged, and the return still runs the
            // finally block, so the listener receives an empty Bundle.
            if (service == null) {
                ((MeasurementServiceBase) measurementServiceClient).app.getLogger().getErrorLogger().log("Failed to get user properties; not connected to service", this.name, this.origin);
                return;
            }
            Preconditions.checkNotNull(this.property);
            List list = service.getUserPropertiesWithFlag(this.name, this.origin, this.include, this.property);
            Bundle result = new Bundle();
            if (list != null) {
                // Each attribute adds one key, using the first non-null value in the order string,
                // long, double; an attribute with all three null is skipped, and a later attribute
                // with the same name overwrites an earlier one. Example: name "level" with
                // stringValue null and longValue 3 becomes putLong("level", 3).
                for (UserAttributeParcel userAttributeParcel : (List<UserAttributeParcel>) list) {
                    String stringValue = userAttributeParcel.stringValue;
                    if (stringValue != null) {
                        result.putString(userAttributeParcel.name, stringValue);
                        continue;
                    }
                    Long longValue = userAttributeParcel.longValue;
                    if (longValue != null) {
                        result.putLong(userAttributeParcel.name, longValue);
                        continue;
                    }
                    Double doubleValue = userAttributeParcel.doubleValue;
                    if (doubleValue != null) {
                        result.putDouble(userAttributeParcel.name, doubleValue);
                    }
                }
            }
            bundle = result;
            // Runs only after a successful fetch, not on the missing-service or RemoteException
            // paths.
            MeasurementServiceClient.scheduleUploadFromConnection(this.client);
        } catch (RemoteException remoteException) {
            ((MeasurementServiceBase) this.client).app.getLogger().getErrorLogger().log("Failed to get user properties; remote exception", this.name, remoteException);
        } finally {
            ((MeasurementServiceBase) this.client).app.getServiceUtils().sendResult(this.listener, bundle);
        }
    }
}

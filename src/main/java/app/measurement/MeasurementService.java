/*
 * Declares the Binder IInterface through which clients call the measurement service. Clients can
 * send events, read and set user and conditional properties, register and unregister triggers, and
 * reset or disable data. Every method declares RemoteException, because a call may cross a process
 * boundary.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface MeasurementService extends IInterface {
    void sendEvent(Bundle bundle, ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    void resetData(ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    /**
     * The result may be null, as the annotation marks, so callers must check it before use.
     */
    @Nullable
    List getSessionEvents(ConditionalUserProperty conditionalUserProperty, boolean flag) throws RemoteException;

    /**
     * Origin and prefix may be null, per their annotations.
     */
    List getUserProperties(@Nullable String origin, @Nullable String prefix, ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    List getUserPropertiesFiltered(String packageName, @Nullable String origin, @Nullable String prefix, boolean flag) throws RemoteException;

    void disableRecording(ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    List getUserPropertiesWithFlag(@Nullable String origin, @Nullable String prefix, boolean flag, ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    void registerTrigger(EventParcel trigger, ConditionalUserProperty property) throws RemoteException;

    /**
     * The returned app instance id may be null.
     */
    @Nullable
    String getAppInstanceId(ConditionalUserProperty property) throws RemoteException;

    void unregisterTrigger(ConditionalUserPropertyParcel trigger) throws RemoteException;

    void resetAnalyticsData(ConditionalUserProperty property) throws RemoteException;

    /**
     * orderBy and order may be null; clientKey is not marked nullable.
     */
    List getConditionalUserProperties(String clientKey, @Nullable String orderBy, @Nullable String order) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserPropertyParcel hit, ConditionalUserProperty simpleMetadata) throws RemoteException;

    void logEvent(UserAttributeParcel event, ConditionalUserProperty property) throws RemoteException;

    void getGmpAppId(ConditionalUserProperty property) throws RemoteException;

    /**
     * The returned bytes may be null, so callers must check them before reading.
     */
    @Nullable
    byte[] getPayload(EventParcel event, String callingPackage) throws RemoteException;

    void logHealthData(long timeSinceBoot, @Nullable String event, @Nullable String type, String hashedName) throws RemoteException;

    void setEventInterceptor(EventParcel interceptor, String packageName, @Nullable String packageVersion) throws RemoteException;
}

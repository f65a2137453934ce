/*
 * Client-side Binder proxy for a remote measurement service. Each method writes its arguments into
 * a Parcel taken from obtainParcel, in a fixed order, and sends it with a numeric transaction
 * code. Commands go through transactOneway and read nothing back. Queries go through transact,
 * decode the reply Parcel as a typed list, a String or a byte array, then recycle the reply before
 * returning. The argument order and the codes must match what the service reads, because a Parcel
 * is read back strictly in sequence.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.analytics.frontend.ParcelUtils;
import app.analytics.frontend.ProxyBase;

public final class MeasurementServiceProxy extends ProxyBase implements MeasurementService {

    public MeasurementServiceProxy(IBinder remote) {
        // The binder and this interface descriptor are handed to ProxyBase, whose obtainParcel,
        // transact and transactOneway helpers every method below relies on.
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void sendEvent(Bundle params, ConditionalUserProperty eventData) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, params);
        ParcelUtils.writeParcelable(data, eventData);
        // Code 19 goes through transactOneway, so no reply Parcel exists and the method returns
        // nothing to the caller.
        transactOneway(19, data);
    }

    @Override
    public final void resetData(ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        transactOneway(18, data);
    }

    @Override
    public final List getUserProperties(String overrideUserId, String eventName, ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(overrideUserId);
        data.writeString(eventName);
        ParcelUtils.writeParcelable(data, context);
        
        // transact hands back the reply Parcel, and the service's output is read from it in the
        // order the service wrote it.
        Parcel reply = transact(16, data);
        // createTypedArrayList reads an element count and then builds each element through
        // CREATOR, so the element type must match what the service wrote. A negative count
        // produces null instead of a list.
        ArrayList<ConditionalUserPropertyParcel> properties = reply.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        // The list already holds the decoded elements, so the reply can be recycled. Reading from
        // it after this point would not be valid.
        reply.recycle();
        return properties;
    }

    @Override
    public final List getUserPropertiesFiltered(String appInstanceId, String appVersion, String userId, boolean filterByEvent) throws RemoteException {
        Parcel data = obtainParcel();
        // the first argument is always sent as null
        data.writeString(null);
        data.writeString(appVersion);
        data.writeString(userId);
        // The flag is written after the two strings, so the service must read it fourth.
        ParcelUtils.writeBoolean(data, filterByEvent);
        
        Parcel reply = transact(15, data);
        ArrayList<UserAttributeParcel> attributes = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return attributes;
    }

    @Override
    public final void disableRecording(ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        transactOneway(20, data);
    }

    @Override
    public final List getUserPropertiesWithFlag(String appId, String prop, boolean filterByEvent, ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(appId);
        data.writeString(prop);
        ParcelUtils.writeBoolean(data, filterByEvent);
        ParcelUtils.writeParcelable(data, context);
        
        // For example, a call with ("a", "b", true, ctx) sends the strings "a" and "b", the flag
        // and ctx under code 14. The reply comes back as a list of UserAttributeParcel.
        Parcel reply = transact(14, data);
        ArrayList<UserAttributeParcel> attributes = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return attributes;
    }

    @Override
    public final void registerTrigger(EventParcel triggerCriteria, ConditionalUserProperty trigger) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, triggerCriteria);
        ParcelUtils.writeParcelable(data, trigger);
        transactOneway(1, data);
    }

    @Override
    public final String getAppInstanceId(ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        
        Parcel reply = transact(11, data);
        // The reply carries a single String, which is null if the service wrote null.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void resetAnalyticsData(ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        transactOneway(4, data);
    }

    @Override
    public final List getConditionalUserProperties(String appInstanceId, String appVersion, String userId) throws RemoteException {
        Parcel data = obtainParcel();
        // the first argument is always sent as null
        data.writeString(null);
        data.writeString(appVersion);
        data.writeString(userId);
        
        // Code 17 returns ConditionalUserPropertyParcel elements, the same type that
        // getUserProperties reads under code 16.
        Parcel reply = transact(17, data);
        ArrayList<ConditionalUserPropertyParcel> properties = reply.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserPropertyParcel userProperty, ConditionalUserProperty userContext) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, userProperty);
        ParcelUtils.writeParcelable(data, userContext);
        transactOneway(12, data);
    }

    @Override
    public final void logEvent(UserAttributeParcel event, ConditionalUserProperty eventContext) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, event);
        ParcelUtils.writeParcelable(data, eventContext);
        transactOneway(2, data);
    }

    @Override
    public final void getGmpAppId(ConditionalUserProperty context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        // Despite the name, nothing is returned: the call is sent oneway under code 6 and no reply
        // is read.
        transactOneway(6, data);
    }

    @Override
    public final byte[] getPayload(EventParcel eventData, String propertyName) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, eventData);
        data.writeString(propertyName);
        
        Parcel reply = transact(9, data);
        // createByteArray reads a length-prefixed array, and a null array written by the service
        // comes back as null.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void logHealthData(long eventId, String eventName, String properties, String context) throws RemoteException {
        Parcel data = obtainParcel();
        // The long goes first, followed by the three strings. The service must read them in
        // exactly this order.
        data.writeLong(eventId);
        data.writeString(eventName);
        data.writeString(properties);
        data.writeString(context);
        transactOneway(10, data);
    }

    @Override
    public final void setEventInterceptor(EventParcel interceptor, String packageName, String packageVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, interceptor);
        data.writeString(packageName);
        data.writeString(packageVersion);
        transactOneway(5, data);
    }

    @Override
    public final List getSessionEvents(ConditionalUserProperty context, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        ParcelUtils.writeBoolean(data, flag);
        // The context is sent first and the flag second, and the reply to code 7 is decoded as
        // UserAttributeParcel elements.
        Parcel reply = transact(7, data);
        ArrayList<UserAttributeParcel> events = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return events;
    }

    @Override
    public final void unregisterTrigger(ConditionalUserPropertyParcel trigger) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, trigger);
        // Only the trigger parcel is sent, under code 13. Unlike registerTrigger under code 1, no
        // second argument follows it.
        transactOneway(13, data);
    }
}

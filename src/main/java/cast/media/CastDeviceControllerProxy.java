/*
 * Sends requests to the remote Cast device controller over a binder. Each method takes a fresh
 * request parcel, writes its arguments in a fixed order and fires it with transactAsync under a
 * numeric code the remote side must recognise. No result is read back, so outcomes arrive only
 * through the listener given to registerListener.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

import app.cast.data.JoinOptions;
import app.cast.data.LaunchOptions;

/**
 * A forwarding proxy capable of calling methods of the Cast device controller.
 */
public final class CastDeviceControllerProxy extends BinderProxy {

    public CastDeviceControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void disconnect() {
        transactAsync(
                1,
                createRequestParcel());
    }

    public final void leaveChannel(String str) {
        Parcel request = createRequestParcel();
        request.writeString(str);
        transactAsync(11, request);
    }

    /**
     * Both strings precede JoinOptions, and the receiver reads them in that same order.
     */
    public final void joinChannel(String str, String str2, JoinOptions joinOptions) {
        Parcel request = createRequestParcel();
        request.writeString(str);
        request.writeString(str2);
        ParcelCodec.writeParcelable(request, joinOptions);
        transactAsync(14, request);
    }

    public final void requestStatus() {
        transactAsync(
                17,
                createRequestParcel());
    }

    public final void sendMessage(String str, LaunchOptions launchOptions) {
        Parcel request = createRequestParcel();
        request.writeString(str);
        ParcelCodec.writeParcelable(request, launchOptions);
        transactAsync(13, request);
    }

    public final void stopApplication(String sessionId) {
        Parcel request = createRequestParcel();
        request.writeString(sessionId);
        transactAsync(5, request);
    }

    /**
     * The long id goes last, after both strings.
     */
    public final void postMessage(String namespace, String message, long messageId) {
        Parcel request = createRequestParcel();
        request.writeString(namespace);
        request.writeString(message);
        request.writeLong(messageId);
        transactAsync(9, request);
    }

    /**
     * Like disconnect and requestStatus, this call writes no arguments of its own; only the code,
     * 19, tells the remote side what to do.
     */
    public final void connect() {
        transactAsync(
                19,
                createRequestParcel());
    }

    public final void launchApplication(String applicationId) {
        Parcel request = createRequestParcel();
        request.writeString(applicationId);
        transactAsync(12, request);
    }

    /**
     * The listener is written as a strong binder interface, so the remote side can call back into
     * it through CastDeviceControllerListenerStub while it holds the reference.
     */
    public final void registerListener(CastDeviceControllerListener listener) {
        Parcel request = createRequestParcel();
        ParcelCodec.writeStrongInterface(request, listener);
        transactAsync(18, request);
    }
}

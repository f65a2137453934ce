/*
 * Server-side binder stub that decodes incoming connection-controller transactions and forwards
 * each one to the matching abstract callback. For codes 1 through 4, the arguments are read in
 * order and enforceNoDataAvail is called before the callback runs. Code 5 answers with a fixed
 * int, and any other code returns false.
 */
package app.cast;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.cast.data.LaunchOptions;

public abstract class ConnectionControllerStub extends BinderStub implements ConnectionController {
    public ConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override // app.binder.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        // Code 5 reads no arguments and replies 12451000 after the no-exception
                        // marker.
                        if (code != 5) {
                            return false;
                        }
                        reply.writeNoException();
                        reply.writeInt(12451000);
                        return true;
                    }
                    int statusCode = data.readInt();
                    ParcelCodec.enforceNoDataAvail(data);
                    onStatusCode(statusCode);
                } else {
                    String value = data.readString();
                    ParcelCodec.enforceNoDataAvail(data);
                    onDeviceDetached(value);
                }
            } else {
                String value = data.readString();
                // The launch options are built by the LaunchOptions creator after the string is
                // read, so the sender must write them in that order.
                LaunchOptions launchOptions = (LaunchOptions) ParcelCodec.createParcelable(data, LaunchOptions.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                onDeviceDetails(value, launchOptions);
            }
        } else {
            String first = data.readString();
            String second = data.readString();
            ParcelCodec.enforceNoDataAvail(data);
            onDeviceAttached(first, second);
        }
        // Codes 1 to 4 all fall through to here and send an empty successful reply.
        reply.writeNoException();
        return true;
    }
}

package common.telemetry;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.connection.InvocationBatch;

/** Client side of the telemetry service: sends a batch of invocation records, one way. */
public final class TelemetryServiceStub extends BinderProxy {

    public TelemetryServiceStub(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public void execute(InvocationBatch invocationBatch) {
        Parcel data = createRequestParcel();
        ParcelCodec.writeParcelable(data, invocationBatch);
        transactAsync(1, data);
    }
}

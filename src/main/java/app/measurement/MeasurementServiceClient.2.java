package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.connection.BaseServiceClient;

public final class MeasurementServiceClient extends BaseServiceClient {
    public MeasurementServiceClient(
            Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, onConnectionFailedListener, null);
    }
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    /**
     * A null binder gives null. An in-process binder yields its local object; otherwise calls go
     * through a proxy.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        MeasurementService measurementService;
        if (iBinder == null) {
            measurementService = null;
        } else {
            // Same descriptor string as getServiceClassName; keep both in step or the local lookup
            // fails.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (queryLocalInterface instanceof MeasurementService) {
                measurementService = (MeasurementService) queryLocalInterface;
            } else {
                measurementService = new MeasurementServiceProxy(iBinder);
            }
        }
        return measurementService;
    }

    @Override
    @NonNull
    public final String getServiceClassName() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    @NonNull
    public final String getServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}

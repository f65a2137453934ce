/*
 * Binds the measurement service by intent and, once connected, wraps the binder as a
 * MeasurementService and posts a ServiceConnectedTask to the scheduler. The connecting flag keeps
 * a second bind from starting while one is under way, and bound records whether an unbindService
 * call is owed. Connection callbacks arrive on the main thread, so both callbacks hand their work
 * to the worker instead of acting there.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Binds the measurement service for the client and reports the connection on the worker. */
public final class ServiceConnectionHolder implements ServiceConnection {
    static final String SERVICE_ACTION = "com.google.android.gms.measurement.START";
    static final String SERVICE_PACKAGE = "com.google.android.gms";
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public final MeasurementServiceClient client;
    /**
     * This is volatile because the callbacks and setConnecting change it outside the synchronized
     * methods.
     */
    private volatile boolean connecting;
    private boolean bound;

    public ServiceConnectionHolder(MeasurementServiceClient client) {
        this.client = client;
    }

    public static void setConnecting(ServiceConnectionHolder holder, boolean connecting) {
        holder.connecting = connecting;
    }

    /** Binds the measurement service of Google Play services. */
    public final void connect() {
        bindToService(new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE));
    }

    public final synchronized void bindToService(Intent intent) {
        client.checkWorkerThread();
        if (connecting) {
            client.app.getLogger().getVerboseLogger().log("Connection attempt already in progress");
            return;
        }
        connecting = true;
        Context context = client.app.getContext();
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        // A failed bind resets connecting, so a later connect can try again.
        if (!bound) {
            connecting = false;
            client.app.getLogger().getErrorLogger().log("Failed to bind to the measurement service");
        }
    }

    public final synchronized void disconnect() {
        connecting = false;
        // This unbinds only after a successful bind, because unbinding a connection that was never
        // bound throws.
        if (bound) {
            bound = false;
            client.app.getContext().unbindService(this);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            connecting = false;
            client.app.getLogger().getErrorLogger().log("Service connected with null binder");
            return;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // queryLocalInterface returns the object itself when the service lives in this process;
        // otherwise calls go through a MeasurementServiceProxy over the binder.
        MeasurementService service = local instanceof MeasurementService ? (MeasurementService) local : new MeasurementServiceProxy(binder);
        client.app.getScheduler().post(new ServiceConnectedTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.app.getLogger().getInfoLogger().log("Service disconnected");
        // This posts an AppMeasurementServiceStarter to the worker rather than acting on the main
        // thread.
        client.app.getScheduler().post(new AppMeasurementServiceStarter(this));
    }
}

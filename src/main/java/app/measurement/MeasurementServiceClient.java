/*
 * Links the app to a measurement service. Each public request builds request metadata, wraps its
 * work in a Runnable task and passes it to runOnServiceQueue. That method runs the task at once
 * when a service is bound; otherwise it queues the task (up to 1000) and starts connecting. When
 * the connection succeeds, onServiceConnected stores the service, schedules the inactivity task
 * and replays the queue in order. On disconnect the service is cleared and a new connection is
 * started. isServiceAvailable decides once per instance, caching its answer and partly saving it
 * in shared preferences, whether to connect through the connection holder or bind the service
 * declared in the app manifest.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.analytics.frontend.ResultCallback;
import app.connection.ConnectionHelper;
import app.connection.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.tracking.ClientIdProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementServiceClient extends InitializableComponent
{
    /**
     * Each collaborator receives this client, so the connection holder and the scheduled tasks can
     * call back through the static accessors below.
     */
    public MeasurementServiceClient(AppConfig ctx)
    {
        super(ctx);
        sessionTimer = new OneHourTimer(ctx.getSettings());
        serviceConnection = new ServiceConnectionHolder(this);
        uploadTask = new InactivityDisconnectTask(this, ctx);
        delayedUploadTask = new QueuedTasksWarningTask(this, ctx);
    }

    public static ServiceConnectionHolder getServiceConnection(MeasurementServiceClient client)
    {
        return client.serviceConnection;
    }

    public static MeasurementService getServiceInstance(MeasurementServiceClient client)
    {
        return client.service;
    }

    public static void clearServiceInstance(MeasurementServiceClient client, MeasurementService oldService)
    {
        client.service = null;
    }

    /**
     * Acts only while a service is held, so a repeated disconnect callback doesn't reconnect
     * twice. Clearing service first makes isConnected false, so connectToService really starts a
     * new connection instead of returning early.
     */
    public static void onServiceDisconnected(MeasurementServiceClient client, ComponentName name)
    {
        client.checkWorkerThread();
        if (client.service != null)
        {
            client.service = null;
            client.app.getLogger().getInfoLogger().log("Disconnected from device MeasurementService", name);
            client.checkWorkerThread();
            client.connectToService();
        }
    }

    public static void flushTaskQueueFromConnection(MeasurementServiceClient client)
    {
        client.flushTaskQueue();
    }

    public static void scheduleUploadFromConnection(MeasurementServiceClient client)
    {
        client.scheduleUpload();
    }

    @Override
    public final boolean isAlreadyConfigured()
    {
        return false;
    }

    @WorkerThread
    public final void sendEvent(EventParcel eventParcel, String origin)
    {
        Preconditions.checkNotNull(eventParcel);
        checkWorkerThread();
        checkInitialized();
        checkPermissions();
        // The database verdict is computed before the task is queued and handed to it, together
        // with metadata that includes the instance id (flag true).
        boolean configResult = app.getDatabase().canSendEvent(eventParcel);
        ConditionalUserProperty requestMetadata = getRequestMetadata(true);
        runOnServiceQueue(new ServiceRequestTask(this, true, requestMetadata, configResult, eventParcel, origin));
    }

    @WorkerThread
    public final void sendBundledEvent(ResultCallback listener, EventParcel eventParcel, String origin)
    {
        checkWorkerThread();
        checkInitialized();
        int serviceStatus = app.getServiceUtils().checkServiceAvailability(12451000);
        // Any nonzero status means bundling is skipped. The listener still receives an empty byte
        // array, so it gets an answer on both paths.
        if (serviceStatus != 0)
        {
            app.getLogger().getWarningLogger().log("Not bundling data. Service unavailable or out of date");
            app.getServiceUtils().sendResult(listener, new byte[0]);
            return;
        } else
        {
            runOnServiceQueue(new BundledEventTask(this, eventParcel, origin, listener));
            return;
        }
    }

    @WorkerThread
    public final void drainQueuedData(MeasurementService service, AbstractSafeParcelable parcel, ConditionalUserProperty requestMetadata)
    {
        checkWorkerThread();
        checkInitialized();
        checkPermissions();
        app.getConfig();
        int count;
        int size;
        // Starting at 100 makes the first pass run. A pass that returns fewer than 100 stored
        // items ends the loop, and so does a null batch, which counts as 0.
        count = 100;
        // Keeps loading stored batches of 100 while full batches come back; the pending parcel joins the last one
        for (int outer = 0; outer < 1001 && count == 100; outer++) {
            ArrayList payloads = new ArrayList();
            List data = app.getDatabase().loadBatch(100);
            if (data != null) {
                payloads.addAll(data);
                count = data.size();
            } else {
                count = 0;
            }
            // Example: with 250 stored items the batches are 100, 100 and 50 plus the parcel. With
            // exactly 200 they are 100, 100, then the parcel alone in a third pass.
            if (parcel != null && count < 100) {
                payloads.add(parcel);
            }
            size = payloads.size();
            for (int index = 0; index < size; index++) {
                AbstractSafeParcelable payload = (AbstractSafeParcelable) payloads.get(index);
                // Items are dispatched by runtime type. A RemoteException on one item is only
                // logged, and the loop moves on to the rest of the batch.
                if (payload instanceof EventParcel) {
                    try {
                        service.registerTrigger((EventParcel) payload, requestMetadata);
                    } catch (RemoteException exception) {
                        app.getLogger().getErrorLogger().log("Failed to send event to the service", exception);
                    }
                } else if (payload instanceof UserAttributeParcel) {
                    try {
                        service.logEvent((UserAttributeParcel) payload, requestMetadata);
                    } catch (RemoteException exception) {
                        app.getLogger().getErrorLogger().log("Failed to send user property to the service", exception);
                    }
                } else if (payload instanceof ConditionalUserPropertyParcel) {
                    try {
                        service.setConditionalUserProperty((ConditionalUserPropertyParcel) payload, requestMetadata);
                    } catch (RemoteException exception) {
                        app.getLogger().getErrorLogger().log("Failed to send conditional user property to the service", exception);
                    }
                } else {
                    app.getLogger().getErrorLogger().log("Discarding data. Unrecognized parcel type.");
                }
            }
        }
    }

    @WorkerThread
    public final void resetAnalyticsData()
    {
        checkWorkerThread();
        checkInitialized();
        // The metadata omits the instance id and is taken before the local database is cleared and
        // the reset task is queued.
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        checkPermissions();
        app.getDatabase().resetData();
        runOnServiceQueue(new ResetDataTask(this, requestMetadata));
    }

    @WorkerThread
    public final void setConditionalUserProperty(ConditionalUserPropertyParcel parcel)
    {
        Preconditions.checkNotNull(parcel);
        checkWorkerThread();
        checkInitialized();
        app.ensureInitialized();
        boolean userPropertyAccess = app.getDatabase().canSetConditionalProperty(parcel);
        // A snapshot is made now and passed to the task alongside the caller's original parcel.
        ConditionalUserPropertyParcel copy = new ConditionalUserPropertyParcel(parcel);
        ConditionalUserProperty requestMetadata = getRequestMetadata(true);
        runOnServiceQueue(new ConditionalPropertySendTask(this, true, requestMetadata, userPropertyAccess, copy, parcel));
    }

    @WorkerThread
    public final void onServiceConnected(MeasurementService service1)
    {
        checkWorkerThread();
        Preconditions.checkNotNull(service1);
        service = service1;
        scheduleUpload();
        flushTaskQueue();
    }

    @WorkerThread
    public final void queueServiceTask(ConditionalPropertyRecord record)
    {
        checkWorkerThread();
        checkInitialized();
        runOnServiceQueue(new ConditionalRecordTask(this, record));
    }

    @WorkerThread
    public final void onAnalyticsEnabled(boolean flag)
    {
        checkWorkerThread();
        checkInitialized();
        // Enabling first clears the local database. The service is told only when
        // shouldUseServiceVersion is true; otherwise nothing is queued.
        if (flag)
        {
            checkPermissions();
            app.getDatabase().resetData();
        }
        if (shouldUseServiceVersion())
        {
            ConditionalUserProperty requestMetadata = getRequestMetadata(false);
            runOnServiceQueue(new AnalyticsEnabledTask(this, requestMetadata));
            return;
        } else
        {
            return;
        }
    }

    @WorkerThread
    public final void setDefaultEventParameters(Bundle bundle)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        runOnServiceQueue(new DefaultParametersTask(this, requestMetadata, bundle));
        return;
    }

    @WorkerThread
    public final void clearUserData()
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(true);
        runOnServiceQueue(new ClearUserDataTask(this, requestMetadata));
    }

    @WorkerThread
    public final boolean isConnected()
    {
        checkWorkerThread();
        checkInitialized();
        return service != null;
    }

    @WorkerThread
    public final void storeUserProperty(UserAttributeParcel userAttributeParcel)
    {
        checkWorkerThread();
        checkInitialized();
        checkPermissions();
        boolean storeResult = app.getDatabase().canStoreUserProperty(userAttributeParcel);
        ConditionalUserProperty requestMetadata = getRequestMetadata(true);
        runOnServiceQueue(new StoreUserPropertyTask(this, requestMetadata, storeResult, userAttributeParcel));
    }

    @WorkerThread
    public final boolean shouldUseServiceVersion()
    {
        checkWorkerThread();
        checkInitialized();
        // The result is true whenever the service path is unavailable. Only when it is available
        // is the installed version compared with the storageConsentSupportVersion flag: for
        // example, version 100 against a minimum of 200 gives false.
        boolean useService = true;
        if (isServiceAvailable())
        {
            int version = app.getServiceUtils().getServiceVersion();
            int minVersion = (Integer)FlagRegistry.storageConsentSupportVersion.get(null);
            useService = version >= minVersion;
        }
        return useService;
    }

    @WorkerThread
    public final ConditionalUserProperty getRequestMetadata(boolean flag)
    {
        app.ensureInitialized();
        AppInfoProvider appInfo = app.getAppInfoProvider();
        String instanceId = null;
        // The instance id is added only when flag is true and the client-id source yields a pair
        // other than null or ClientKey.NONE. It is formatted as second + ":" + first, so the pair
        // ("abc", 42) gives "42:abc"; in every other case null is passed.
        if (flag)
        {
            MeasurementServiceBase host = app.getServiceHost();
            if (host.app.getClientKey().clientIdSource != null)
            {
                Pair clientIds = host.app.getClientKey().clientIdSource.getClientIds();
                if (clientIds != null && clientIds != ClientKey.NONE)
                    instanceId = (new StringBuilder()).append(clientIds.second).append(":").append((String)clientIds.first).toString();
            }
        }
        return appInfo.createEventContext(instanceId);
    }

    @WorkerThread
    public final boolean isServiceAvailable()
    {
        checkWorkerThread();
        checkInitialized();
        // The answer is computed at most once per instance and cached in the volatile field, so
        // later calls skip the preference read and the availability check.
        if (useService == null)
        {
            checkWorkerThread();
            checkInitialized();
            ClientKey clientKey = app.getClientKey();
            clientKey.ensureLoaded();
            boolean ret = false;
            Boolean flag1;
            if (!clientKey.getPreferences().contains("use_service"))
            {
                flag1 = null;
            } else
            {
                flag1 = Boolean.valueOf(clientKey.getPreferences().getBoolean("use_service", false));
            }
            boolean flag = true;
            // A stored true is used as is. A stored false or a missing value triggers a fresh
            // check.
            if (flag1 == null || !flag1)
            {
                // Whether the decision below may be stored in the preferences
                boolean persist = true;
                app.ensureInitialized();
                // When the app info reports service type 1, the availability check is skipped and
                // the service path is chosen.
                if (app.getAppInfoProvider().getServiceType() != 1)
                {
                    app.getLogger().getInfoLogger().log("Checking service availability");
                    int status = app.getServiceUtils().checkServiceAvailability(12451000);
                    switch (status)
                    {
                    case 0:
                        app.getLogger().getInfoLogger().log("Service available");
                        ret = true;
                        break;

                    case 1:
                        app.getLogger().getInfoLogger().log("Service missing");
                        break;

                    case 2:
                        app.getLogger().getDebugLogger().log("Service container out of date");
                        // Below that version, ret stays false and persist stays true, so false is
                        // saved for later instances.
                        if (app.getServiceUtils().getServiceVersion() >= 17443)
                        {
                            // Use the service only when no earlier choice was stored, and keep this unsaved
                            ret = flag1 == null;
                            persist = false;
                        }
                        break;

                    case 3:
                        app.getLogger().getWarningLogger().log("Service disabled");
                        persist = false;
                        break;

                    case 9:
                        app.getLogger().getWarningLogger().log("Service invalid");
                        persist = false;
                        break;

                    case 18:
                        app.getLogger().getWarningLogger().log("Service updating");
                        ret = true;
                        break;

                    default:
                        app.getLogger().getWarningLogger().log("Unexpected service status", status);
                        persist = false;
                        break;
                    }
                }
                else
                {
                    ret = true;
                }
                // In lite mode a negative result is only logged and not saved, so a new instance
                // checks again.
                if (!ret && app.getConfig().isLiteMode())
                {
                    app.getLogger().getErrorLogger().log("No way to upload. Consider using the full version of Analytics");
                } else
                if (persist)
                {
                    ClientKey clientKey1 = app.getClientKey();
                    clientKey1.ensureLoaded();
                    SharedPreferences.Editor editor = clientKey1.getPreferences().edit();
                    editor.putBoolean("use_service", ret);
                    editor.apply();
                }
                flag = ret;
            }
            // Example: a status logged as "Service disabled" gives false. That value is cached
            // here but not written to the preferences.
            useService = Boolean.valueOf(flag);
        }
        return useService;
    }

    @WorkerThread
    public final void flushTaskQueue()
    {
        checkWorkerThread();
        app.getLogger().getInfoLogger().log("Processing queued up service tasks", taskQueue.size());
        // Tasks run in queue order. A RuntimeException from one task is logged and the remaining
        // tasks still run.
        for(Object copy : taskQueue)
        {
            try {
                ((Runnable) copy).run();
            } catch (RuntimeException e) {
                app.getLogger().getErrorLogger().log("Task exception while flushing queue", e);
            }
        }
        // The queue is cleared only after every task has run. The 60-second task scheduled by
        // runOnServiceQueue is then cancelled because nothing is waiting.
        taskQueue.clear();
        delayedUploadTask.cancel();
    }

    @WorkerThread
    public final void scheduleUpload()
    {
        checkWorkerThread();
        // Called both on connect and from the connection holder. It restarts the session timer and
        // schedules the inactivity task after the serviceIdleDisconnectMillis flag delay.
        sessionTimer.start();
        DelayedTaskScheduler handler = uploadTask;
        app.getConfig();
        handler.scheduleDelayed(((Long) FlagRegistry.serviceIdleDisconnectMillis.get((Void) null)).longValue());
    }

    @WorkerThread
    public final void connectToService()
    {
        checkWorkerThread();
        checkInitialized();
        if (isConnected())
            return;
        
        // When the service path is unavailable, the client falls back to the service declared in
        // the app's own manifest. In lite mode there is no fallback and it returns without
        // connecting.
        boolean connectResult = isServiceAvailable();
        if (!connectResult)
        {
            if (app.getConfig().isLiteMode())
            {
                return;
            }
            else
            {
                app.ensureInitialized();
                List<ResolveInfo> validIntents = app.getContext().getPackageManager().queryIntentServices((new Intent()).setClassName(app.getContext(), "com.google.android.gms.measurement.AppMeasurementService"), 0x10000);
                // The package manager must resolve the manifest service before binding is tried;
                // otherwise only an error is logged.
                if (validIntents != null && !validIntents.isEmpty())
                {
                    Intent connectIntent = new Intent("com.google.android.gms.measurement.START");
                    Context context = app.getContext();
                    app.ensureInitialized();
                    connectIntent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                    serviceConnection.bindToService(connectIntent);
                    return;
                }
                else
                {
                    app.getLogger().getErrorLogger().log("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
                    return;
                }
            }
        }
        // Reached only when isServiceAvailable is true.
        serviceConnection.connect();
    }

    @WorkerThread
    public final void runOnServiceQueue(Runnable runnable)
    {
        checkWorkerThread();
        // When connected, the task runs synchronously on the calling worker thread; otherwise it
        // waits in taskQueue.
        if (isConnected())
        {
            runnable.run();
            return;
        }
        else
        {
            int size = taskQueue.size();
            app.getConfig();
            // The queue holds at most 1000 tasks. A task arriving when it is full is dropped with
            // an error and no connection attempt is made.
            if (size >= 1000L)
            {
                app.getLogger().getErrorLogger().log("Discarding data. Max runnable queue size reached");
                return;
            }
            else
            {
                taskQueue.add(runnable);
                // Each enqueue schedules delayedUploadTask 60 seconds ahead; flushTaskQueue
                // cancels it once the queue drains.
                delayedUploadTask.scheduleDelayed(60000L);
                connectToService();
                return;
            }
        }
    }

    public final boolean checkPermissions()
    {
        // Returns true on every call once the app is initialized. Callers in this class ignore the
        // result and rely only on the initialization.
        app.ensureInitialized();
        return true;
    }

    public final Boolean getUseServiceFlag()
    {
        return useService;
    }

    @WorkerThread
    public final void fetchConditionalUserProperties()
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(true);
        // The local database is prepared before the fetch task is queued or run.
        app.getDatabase().prepareFetch();
        runOnServiceQueue(new FetchConditionalTask(this, requestMetadata));
    }

    @WorkerThread
    public final void getUserProperties(ResultCallback eventListener, String s, String s1)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        runOnServiceQueue(new ConditionalPropertiesQueryTask(this, s, s1, requestMetadata, eventListener));
    }

    @WorkerThread
    public final void getGmpAppId(ResultCallback eventListener)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        runOnServiceQueue(new GmpAppIdTask(this, requestMetadata, eventListener));
    }

    @WorkerThread
    public final void disconnectFromService()
    {
        checkWorkerThread();
        checkInitialized();
        serviceConnection.disconnect();
        try
        {
            // These two exception types are swallowed so that service is still cleared below.
            ClientIdProvider.getInstance().registerTask(app.getContext(), serviceConnection);
        }
        catch (IllegalStateException illegalstateexception) { }
        catch (IllegalArgumentException illegalargumentexception) { }
        service = null;
    }

    @WorkerThread
    public final void getTestFlags(AtomicReference atomicreference)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        runOnServiceQueue(new TestFlagsTask(this, atomicreference, requestMetadata));
    }

    @WorkerThread
    public final void getConditionalUserProperties(AtomicReference atomicreference, String s, String s1, String s2)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        // s is not forwarded; null goes in its place, and only s1 and s2 reach the task.
        runOnServiceQueue(new ConditionalPropertiesFetchTask(this, atomicreference, null, s1, s2, requestMetadata));
    }

    @WorkerThread
    public final void getUserPropertiesAsync(AtomicReference atomicreference, String s, String s1, String s2, boolean flag)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        // As above, s is replaced by null, and flag is passed through to the task.
        runOnServiceQueue(new UserPropertiesFetchTask2(this, atomicreference, null, s1, s2, requestMetadata, flag));
    }

    @WorkerThread
    public final void getUserPropertyValues(ResultCallback eventListener, String s, String s1, boolean flag)
    {
        checkWorkerThread();
        checkInitialized();
        ConditionalUserProperty requestMetadata = getRequestMetadata(false);
        runOnServiceQueue(new UserPropertiesFetchTask(this, s, s1, requestMetadata, flag, eventListener));
    }

    /**
     * Null until isServiceAvailable first runs, then fixed for this instance. It is volatile so
     * other threads see the cached value.
     */
    public volatile Boolean useService;
    /**
     * Non-null exactly while isConnected reports true. It is set in onServiceConnected and cleared
     * on disconnect.
     */
    public MeasurementService service;
    public final OneHourTimer sessionTimer;
    public final ServiceConnectionHolder serviceConnection;
    /**
     * Raw list of Runnables, filled only while disconnected, capped at 1000 and drained by
     * flushTaskQueue.
     */
    public final List taskQueue = new ArrayList();
    public final DelayedTaskScheduler uploadTask;
    public final DelayedTaskScheduler delayedUploadTask;

    /** The GMS client that binds the measurement service for the holder above. */
    public static final class Connection extends ConnectionHelper {
        public Connection(
                Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
            super(context, looper, 93, connectionCallbacks, onConnectionFailedListener, null);
        }
        @Override
        public final int getMinApkVersion() {
            return 12451000;
        }

        @Override
        public final IInterface createServiceInterface(IBinder iBinder) {
            MeasurementService measurementService;
            // A null binder yields null. A binder in the same process returns its local
            // MeasurementService directly; any other binder is wrapped in a
            // MeasurementServiceProxy that forwards calls across processes.
            if (iBinder == null) {
                measurementService = null;
            } else {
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
}

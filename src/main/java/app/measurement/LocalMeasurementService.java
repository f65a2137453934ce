/*
 * Handles the lifecycle callbacks of a measurement Service and JobService for the Context it
 * wraps. For upload work that Context is cast to JobTaskListener. Each callback gets the AppConfig
 * singleton for logging, and the start paths call ensureInitialized first. Upload requests from a
 * start command or from a job are posted through postToWorker to the MeasurementEngine scheduler.
 * There the wrapped context handles the intent or finishes the job.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.MainThread;

import app.connection.Preconditions;

public final class LocalMeasurementService {
    public final Context context;

    public LocalMeasurementService(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Gets the logger from the AppConfig singleton on every call; the two null arguments are
     * passed straight to getInstance.
     */
    public final Logger getLogger() {
        return AppConfig.getInstance(this.context, null, null).getLogger();
    }

    @MainThread
    public final void handleCreate() {
        AppConfig config = AppConfig.getInstance(this.context, null, null);
        Logger logger = config.getLogger();
        config.ensureInitialized();
        logger.getVerboseLogger().log("Local AppMeasurementService is starting up");
    }

    @MainThread
    public final void handleDestroy() {
        AppConfig config = AppConfig.getInstance(this.context, null, null);
        Logger logger = config.getLogger();
        config.ensureInitialized();
        logger.getVerboseLogger().log("Local AppMeasurementService is shutting down");
    }

    @MainThread
    public final IBinder handleBind(Intent intent) {
        // A null intent is logged as an error and no binder is returned.
        if (intent == null) {
            getLogger().getErrorLogger().log("onBind called with null intent");
            return null;
        }

        String action = intent.getAction();
        // Only the START action binds, returning a binder over the MeasurementEngine singleton.
        // Any other action is logged as a warning and gets null.
        if ("com.google.android.gms.measurement.START".equals(action)) {
            return new MeasurementBinder(MeasurementEngine.getInstance(this.context), null);
        }

        getLogger().getWarningLogger().log("onBind received unknown action", action);
        return null;
    }

    @MainThread
    public final boolean handleUnbind(Intent intent) {
        // Returns true on every path, including a null intent.
        if (intent == null) {
            getLogger().getErrorLogger().log("onUnbind called with null intent");
            return true;
        }

        String action = intent.getAction();
        getLogger().getVerboseLogger().log("onUnbind called for intent. action", action);
        return true;
    }

    @MainThread
    public final void handleRebind(Intent intent) {
        if (intent == null) {
            getLogger().getErrorLogger().log("onRebind called with null intent");
            return;
        }

        String action = intent.getAction();
        getLogger().getVerboseLogger().log("onRebind called. action", action);
    }

    @MainThread
    public final int handleStartCommand(Intent intent, int flags, int startId) {
        AppConfig config = AppConfig.getInstance(this.context, null, null);
        Logger logger = config.getLogger();
        // A null intent is logged and returns before ensureInitialized is called.
        if (intent == null) {
            logger.getWarningLogger().log("AppMeasurementService started with null intent");
            // Service.START_NOT_STICKY
            return 2;
        }

        String action = intent.getAction();
        config.ensureInitialized();
        logger.getVerboseLogger().log("Local AppMeasurementService called. startId, action", startId, action);
        // Only the UPLOAD action queues work; any other action is only logged.
        if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
            postToWorker(() -> {
                // The wrapped context decides through shouldRetry(startId) whether this start is
                // processed. If it returns false, the intent is dropped without handling.
                if (!((JobTaskListener) this.context).shouldRetry(startId)) {
                    return;
                }

                logger.getVerboseLogger().log("Local AppMeasurementService processed last upload request. StartId", startId);
                getLogger().getVerboseLogger().log("Completed wakeful intent.");
                ((JobTaskListener) this.context).handleIntent(intent);
            });
        }

        return 2;
    }

    /**
     * Wraps the runnable in a DeferredTask together with this service and the engine, then queues
     * it on the engine scheduler.
     */
    public final void postToWorker(Runnable runnable) {
        MeasurementEngine holder = MeasurementEngine.getInstance(this.context);
        holder.getScheduler().post(new DeferredTask(this, holder, runnable));
    }

    @MainThread
    public final boolean handleJobStart(JobParameters parameters) {
        AppConfig config = AppConfig.getInstance(this.context, null, null);
        Logger logger = config.getLogger();
        // The action comes from the job's extras, not from an intent.
        String action = parameters.getExtras().getString("action");
        config.ensureInitialized();
        logger.getVerboseLogger().log("Local AppMeasurementJobService called. action", action);
        if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
            postToWorker(() -> {
                logger.getVerboseLogger().log("AppMeasurementJobService processed last upload request.");
                ((JobTaskListener) this.context).finishJob(parameters, false);
            });
        }

        // Returns true for every action. For UPLOAD, finishJob is called later from the worker
        // with false.
        return true;
    }
}

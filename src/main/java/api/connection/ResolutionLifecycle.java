/*
 * Drives resolution of a connection error within a host's lifecycle. postError records one pending
 * ClientError at a time and posts a ResolutionRunnable to the main thread. That runnable may start
 * a resolution activity (request 1) or an availability dialog (request 2), whose outcomes return
 * through onActivityResult or onCancel. Outcomes reach handleResult or cancelResolution, which
 * clear the pending error before calling the subclass hook. The pending error is saved to and
 * restored from the instance-state bundle, and the started flag, set between onStart and onStop,
 * gates the runnable.
 */
package api.connection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import app.certificate.ConnectionResult;
import app.certificate.GoogleApiAvailability;

public abstract class ResolutionLifecycle extends LifecycleCallback implements DialogInterface.OnCancelListener {
    private static final int USE_CLIENT_ID = -1;
    static final int RESOLUTION_STARTED = 1;
    private static final String ERROR_DETAIL = "<<ResolutionFailureErrorDetail>>";
    static final int PLAY_SERVICES_OR_FAILED_RESOLUTION = 2;
    private static final String FAILED_STATUS = "failed_status";
    private static final String FAILED_RESOLUTION = "failed_resolution";
    private static final String FAILED_CLIENT_ID = "failed_client_id";
    private static final String RESOLVING_ERROR = "resolving_error";
    /**
     * The availability of the Google Play services APIs.
     */
    public final GoogleApiAvailability availability;
    /**
     * The pending error object for the next resolution task.
     */
    public final AtomicReference<ClientError> pendingError;
    /**
     * Main-thread handler on which ResolutionRunnable is posted, whichever thread calls postError.
     */
    public final Handler handler;
    /**
     * Read by ResolutionRunnable, which skips all resolution work while this is false.
     */
    public volatile boolean started;

    /**
     * Constructs a new ResolutionLifecycle using the specified host and GoogleApiAvailability.
     *
     * @param fragment     The host to which this callback is bound.
     * @param availability The GoogleApiAvailability to use checking availability status for Play services.
     */
    public ResolutionLifecycle(ActivityLifecycleHost fragment, GoogleApiAvailability availability) {
        super(fragment);
        this.pendingError = new AtomicReference<>(null);
        this.handler = new Handler(Looper.getMainLooper());
        this.availability = availability;
    }

    public static final int getClientIdOrDefault(@Nullable ClientError clientError) {
        // A null error maps to -1, the same default used when a restored bundle lacks a client id.
        if (clientError == null) return -1;

        return clientError.getClientId();
    }

    public static void cancelResolutionFor(ResolutionLifecycle lifecycle) {
        lifecycle.cancelResolution();
    }

    public static void handleResultFor(ResolutionLifecycle lifecycle, ConnectionResult connectionResult, int clientId) {
        lifecycle.handleResult(connectionResult, clientId);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only a pending error is saved; with none, the bundle gets no resolving_error key and
        // onCreate later restores null.
        ClientError error = this.pendingError.get();
        if (error != null) {
            bundle.putBoolean(RESOLVING_ERROR, true);
            bundle.putInt(FAILED_CLIENT_ID, error.getClientId());
            bundle.putInt(FAILED_STATUS, error.getResult().getErrorCode());
            bundle.putParcelable(FAILED_RESOLUTION, error.getResult().getResolution());
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle leaves pendingError untouched, while a bundle without resolving_error set
        // to true resets it to null.
        if (bundle != null) {
            this.pendingError.set(bundle.getBoolean(RESOLVING_ERROR, false)

                    ? new ClientError(new ConnectionResult(
                    bundle.getInt(FAILED_STATUS),
                    bundle.getParcelable(FAILED_RESOLUTION)),
                    bundle.getInt(FAILED_CLIENT_ID, ResolutionLifecycle.USE_CLIENT_ID)
            )

                    : null

            );
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ClientError error = this.pendingError.get();
        // Request 1 follows a started resolution activity. RESULT_OK (-1) cancels. RESULT_CANCELED
        // (0) reports the error detail from the intent, defaulting to 13, along with the old
        // result's text. Any other code reports the stored error again.
        if (requestCode == 1) {
            if (resultCode == -1) {
                cancelResolution();
                return;
            } else if (resultCode == 0) {
                if (error == null) return;

                int errorDetail;
                if (data != null) {
                    errorDetail = data.getIntExtra(ERROR_DETAIL, 13);
                } else {
                    errorDetail = 13;
                }

                handleResult(new ConnectionResult(

                        errorDetail,
                        null,
                        error.getResult().toString()

                ), getClientIdOrDefault(error));
            } else {

                if(error != null)
                    handleResult(error.getResult(), error.getClientId());
            }
        } else if (requestCode == 2) {
            // Request 2 follows the availability dialog: if Play services now report 0, the
            // resolution is cancelled. Otherwise the stored error is reported, except when both it
            // and the current check are code 18, which leaves the error pending.
            int googlePlayServicesAvailable = this.availability.isGooglePlayServicesAvailable(getActivity());
            if (googlePlayServicesAvailable == 0) {
                cancelResolution();
            } else if (error == null) {
                return;
            } else {
                if (error.getResult().getErrorCode() != 18 || googlePlayServicesAvailable != 18) {
                    handleResult(error.getResult(), error.getClientId());
                }
            }
        } else if (error != null) {
            handleResult(error.getResult(), error.getClientId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }

    public final void handleResult(ConnectionResult connectionResult, int clientId) {
        // Clearing first lets a later postError succeed, since postError only accepts an error
        // while none is pending.
        this.pendingError.set(null);
        onResolutionError(connectionResult, clientId);
    }

    public abstract void onResolutionError(ConnectionResult connectionResult, int clientId);

    public abstract void onResolutionCancelled();

    public final void cancelResolution() {
        this.pendingError.set(null);
        onResolutionCancelled();
    }

    public final void postError(ConnectionResult connectionResult, int clientId) {
        ClientError error = new ClientError(connectionResult, clientId);
        // compareAndSet keeps only the first error: while one is pending, later calls are dropped
        // and no second runnable is posted.
        if (this.pendingError.compareAndSet(null, error)) {
            this.handler.post(new ResolutionRunnable(this, error));
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling reports code 13 with no resolution for the pending client id, or -1 if no
        // error is pending.
        handleResult(new ConnectionResult(13, null), getClientIdOrDefault(this.pendingError.get()));
    }
}

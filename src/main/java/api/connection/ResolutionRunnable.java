/*
 * Main-thread step that acts on one ClientError, and does nothing unless its lifecycle is started.
 * It tries four routes in order. First, it launches the result's own resolution through
 * GoogleApiActivity with request code 1. Second, when an error-resolution intent exists, it shows
 * the availability error dialog with request code 2. Third, for code 18, it shows a spinner dialog
 * and watches a package install with a DialogDismissCallback. Otherwise, it reports the error
 * straight back to the lifecycle.
 */
package api.connection;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.certificate.ConnectionResult;
import app.connection.Preconditions;

public final class ResolutionRunnable implements Runnable {
    public final ClientError error;
    public final ResolutionLifecycle lifecycle;

    public ResolutionRunnable(ResolutionLifecycle lifecycle, ClientError clientError) {
        this.lifecycle = lifecycle;
        this.error = clientError;
    }

    @Override
    @MainThread
    public final void run() {
        // When the lifecycle is not started, the error stays pending there, because nothing here
        // clears it.
        if (this.lifecycle.started) {
            ConnectionResult result = this.error.getResult();
            if (result.hasResolution()) {
                ResolutionLifecycle resolutionLifecycle = this.lifecycle;
                resolutionLifecycle.mLifecycleFragment.startActivityForResult(
                        GoogleApiActivity.createIntent(
                                resolutionLifecycle.getActivity(),
                                Preconditions.checkNotNull(result.getResolution()),
                                this.error.getClientId(),
                                false
                        ),
                        ResolutionLifecycle.RESOLUTION_STARTED
                );
            } else if (this.lifecycle.availability.getErrorResolutionIntent(this.lifecycle.getActivity(), result.getErrorCode(), null) != null) {
                this.lifecycle.availability.showErrorDialog(
                        this.lifecycle.getActivity(),
                        this.lifecycle.mLifecycleFragment,
                        result.getErrorCode(),
                        ResolutionLifecycle.PLAY_SERVICES_OR_FAILED_RESOLUTION,
                        this.lifecycle
                );
            } else if (result.getErrorCode() == 18) {
                Dialog dialog = this.lifecycle.availability.getSpinnerDialog(this.lifecycle.getActivity(), this.lifecycle);
                this.lifecycle.availability.watchPackageInstall(
                        this.lifecycle.getActivity().getApplicationContext(),
                        new DialogDismissCallback(this, dialog)
                );
            } else {
                // With no resolution route available, the error is reported at once, which also
                // clears the pending error.
                ResolutionLifecycle.handleResultFor(this.lifecycle, result, this.error.getClientId());
            }
        }
    }
}

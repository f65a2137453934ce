/*
 * Exception wrapping a Status. Its message is the status code, ": ", then the status message or an
 * empty string; e.g. code 8 with no message gives "8: ".
 */
package app.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    @Deprecated
    @NonNull
    public final Status status;

    public StatusException(@NonNull Status status) {
        super(status.getStatusCode() + ": " +
                (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}

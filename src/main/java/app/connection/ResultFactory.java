/*
 * Converts a Status into an exception: a SimpleStatusException when the status carries a
 * resolution, otherwise a plain StatusException.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.api.SimpleStatusException;
import app.api.StatusException;

public class ResultFactory {

    @NonNull
    public static StatusException resultFor(@NonNull Status status) {
        if (status.hasResolution()) {
            return new SimpleStatusException(status);
        } else {
            return new StatusException(status);
        }
    }

}
